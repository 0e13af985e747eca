/*
 * Holds one row of the RcRemoteKeyExt table, with column-name constants for use in queries. Each
 * setter stores its value and raises a matching transient Modified flag, which lets a writer tell
 * which columns changed; reset lowers every flag. The flags are transient, so Java serialization
 * leaves them out and they come back false.
 */
package com.hzy.tvmao.control.bean;

import java.io.Serializable;

public class RcRemoteKeyExt implements Serializable, Cloneable {

    public static final String TABLENAME = "RcRemoteKeyExt";
    public static final String ID = "id";
    public static final String REMOTE_KEY_ID = "remote_key_id";
    public static final String TAG = "tag";
    public static final String VALUE = "value";

    /**
     * Exposed for callers that limit value length; this class does not check it, and it is mixed
     * into hashCode as a constant.
     */
    public static final int VALUE_MAX_SIZE = 1024;

    protected int id;
    protected int remoteKeyId;
    protected int tag;
    protected String value;

    protected transient boolean idModified = false;
    protected transient boolean remoteKeyIdModified = false;
    protected transient boolean tagModified = false;
    protected transient boolean valueModified = false;

    public RcRemoteKeyExt() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        this.idModified = true;
    }

    public void setIdModified(boolean isModified) {
        this.idModified = isModified;
    }

    public boolean isIdModified() {
        return idModified;
    }

    public int getRemoteKeyId() {
        return remoteKeyId;
    }

    public void setRemoteKeyId(int remoteKeyId) {
        this.remoteKeyId = remoteKeyId;
        this.remoteKeyIdModified = true;
    }

    public void setRemoteKeyIdModified(boolean isModified) {
        this.remoteKeyIdModified = isModified;
    }

    public boolean isRemoteKeyIdModified() {
        return remoteKeyIdModified;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
        this.tagModified = true;
    }

    public void setTagModified(boolean isModified) {
        this.tagModified = isModified;
    }

    public boolean isTagModified() {
        return tagModified;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.valueModified = true;
    }

    public void setValueModified(boolean isModified) {
        this.valueModified = isModified;
    }

    public boolean isValueModified() {
        return valueModified;
    }

    /**
     * Lowers all four flags without touching the values, for example after the row has been
     * written.
     */
    public void reset() {
        setIdModified(false);
        setRemoteKeyIdModified(false);
        setTagModified(false);
        setValueModified(false);
    }

    /**
     * Object.clone copies the fields, so the copy keeps the same value reference and the current
     * Modified flags.
     */
    public RcRemoteKeyExt shallowCopy() throws CloneNotSupportedException {
        return (RcRemoteKeyExt) super.clone();
    }


    /**
     * Compares id, remoteKeyId, tag and value, and ignores the Modified flags. Two objects with
     * null values are equal when the other fields match.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null) {
            if (o == this) {
                equal = true;
            } else if (o instanceof RcRemoteKeyExt) {
                RcRemoteKeyExt dest = (RcRemoteKeyExt) o;
                if (id == dest.id
                        && remoteKeyId == dest.remoteKeyId
                        && tag == dest.tag
                        && (value == null ? dest.value == value : value.equals(dest.value))
                ) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    /**
     * Folds the fields in with multiplier 29 after a constant seed from the class name. The
     * column-name and size terms are the same for every object, so they only shift the result. A
     * null value skips its step, which keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = "RcRemoteKeyExt".hashCode() + result * 29;
        result = id + result * 29;
        result = remoteKeyId + result * 29;
        result = tag + result * 29;
        if (value != null) {
            result = value.hashCode() + result * 29;
        }
        result = "id".hashCode() + result * 29;
        result = "remote_key_id".hashCode() + result * 29;
        result = "tag".hashCode() + result * 29;
        result = "value".hashCode() + result * 29;
        result = VALUE_MAX_SIZE + result * 29;
        return result;
    }


    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("#peace.org.db.dto.RcRemoteKeyExt\n");
        buf.append("id=" + id + "\n");
        buf.append("remoteKeyId=" + remoteKeyId + "\n");
        buf.append("tag=" + tag + "\n");
        buf.append("value=" + value + "\n");
        return buf.toString();
    }


}
