/*
 * Stores and reads infrared key data in two tables: irkey, grouped by remoteId, and irkey_badkey,
 * replaced per device and key name and read back by target remote and device. Each save first
 * deletes the rows it replaces, then writes one row per key, passing scode, dcode, pulse and the
 * JSON of the extension maps through StreamHelper.encode; with a null or empty key list it writes
 * a single row of remote-level fields and exts. Reads reverse this, decoding each blob with
 * StreamHelper.decode and parsing the JSON into maps through the TypeReference subclasses. The
 * database handle comes from BaseDao through getDatabase.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.hzy.tvmao.model.legacy.api.StreamHelper;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.JsonUtil;
import com.seldeno.app.data.IrData;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外码数据的存取，表 irkey 和 irkey_badkey
 */
public class IrDataDao extends BaseDao {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static IrDataDao instance = null;

    public final static IrDataDao getInstance() {
        if (instance == null) {
            instance = new IrDataDao();
        }
        return instance;
    }

    public void saveIrData(IrData data) {
        if (data == null) {
            return;
        }
        // Deleting first makes a save replace the remote's rows instead of adding to them; this
        // delete runs before, not inside, the transaction that follows.
        getDatabase().delete("irkey", "remoteId = ? ", new String[]{data.rid + ""});
        if (data.keys != null && !data.keys.isEmpty()) {
            getDatabase().beginTransaction();//保证原子性，全部成功或者全部失败
            try {
            AppLog.debug("Inserting irdata keys .. ");
            // Each row repeats the remote-level fre, type and exts beside the key's own fields, so
            // a reader can take them from any row.
            for (int i = 0; i < data.keys.size(); i++) {
                IrData.IrKey key = data.keys.get(i);
                ContentValues mContentValues = new ContentValues();
                mContentValues.put("remoteId", data.rid);
                mContentValues.put("fre", data.fre);
                mContentValues.put("type", data.type);
                mContentValues.put("fid", key.fid);
                mContentValues.put("fkey", key.fkey);
                mContentValues.put("fname", key.fname);
                mContentValues.put("format", key.format);
                mContentValues.put("enc_scode", StreamHelper.encode(key.scode));
                mContentValues.put("enc_dcode", StreamHelper.encode(key.dcode));
                mContentValues.put("enc_pulse", StreamHelper.encode(key.pulse));
                // data.exts is serialized once per key row, so a remote with 3 keys stores the
                // same encoded exts 3 times.
                mContentValues.put("enc_exts", StreamHelper.encode(JsonUtil.toJson(data.exts)));
                mContentValues.put("enc_keyexts", StreamHelper.encode(JsonUtil.toJson(key.exts)));
                getDatabase().insert("irkey", null, mContentValues);
            }
            // An exception in the loop skips this mark, and endTransaction in finally then
            // discards every insert of the batch.
            getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            // No key columns are put in this row; readers add a key only when its fkey is
            // non-empty.
            AppLog.debug("Just inserting irdata exts .. ");
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("remoteId", data.rid);
            mContentValues.put("fre", data.fre);
            mContentValues.put("type", data.type);
            mContentValues.put("enc_exts", StreamHelper.encode(JsonUtil.toJson(data.exts)));
            getDatabase().insert("irkey", null, mContentValues);
        }
    }

    /**
     * Replaces one device's bad-key rows for one key name, the fkey of the first key in data, then
     * writes the keys tagged with deviceId and targetRemoteId; null data returns without change.
     */
    public void saveBadKeyReplace(int deviceId, int targetRemoteId, IrData data) {
        if (data == null) {
            return;
        }
        String fkey = null;
        if (data.keys != null && data.keys.size() > 0) {
            fkey = data.keys.get(0).fkey;
        }
        // With no keys, or a null fkey on the first key, there is nothing to match the delete on,
        // so the call throws instead of writing.
        if (fkey == null) {
            throw new IllegalStateException("saveBadKeyReplace:fkey cannot be null");
        }
        // Only rows carrying the first key's fkey are removed; earlier rows of this device with
        // other fkey values stay.
        getDatabase().delete("irkey_badkey", "device_id=? AND fkey=?", new String[]{String.valueOf(deviceId), fkey});
        if (data.keys != null && !data.keys.isEmpty()) {
            getDatabase().beginTransaction();
            try {
            AppLog.debug("Inserting irdata keys .. ");
            for (int i = 0; i < data.keys.size(); i++) {
                IrData.IrKey key = data.keys.get(i);
                ContentValues mContentValues = new ContentValues();
                // These two columns are what queryBadKeys selects on, while remoteId keeps the
                // remote the replacement key came from.
                mContentValues.put("target_remoteId", targetRemoteId);
                mContentValues.put("device_id", deviceId);

                mContentValues.put("remoteId", data.rid);
                mContentValues.put("fre", data.fre);
                mContentValues.put("type", data.type);
                mContentValues.put("fid", key.fid);
                mContentValues.put("fkey", key.fkey);
                mContentValues.put("fname", key.fname);
                mContentValues.put("format", key.format);
                mContentValues.put("enc_scode", StreamHelper.encode(key.scode));
                mContentValues.put("enc_dcode", StreamHelper.encode(key.dcode));
                mContentValues.put("enc_pulse", StreamHelper.encode(key.pulse));
                mContentValues.put("enc_exts", StreamHelper.encode(JsonUtil.toJson(data.exts)));
                mContentValues.put("enc_keyexts", StreamHelper.encode(JsonUtil.toJson(key.exts)));
                getDatabase().insert("irkey_badkey", null, mContentValues);
            }
            getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            AppLog.debug("Just inserting irdata exts .. ");
            ContentValues mContentValues = new ContentValues();
            mContentValues.put("target_remoteId", targetRemoteId);
            mContentValues.put("device_id", deviceId);

            mContentValues.put("remoteId", data.rid);
            mContentValues.put("fre", data.fre);
            mContentValues.put("type", data.type);
            mContentValues.put("enc_exts", StreamHelper.encode(JsonUtil.toJson(data.exts)));
            getDatabase().insert("irkey_badkey", null, mContentValues);
        }
    }

    /**
     * @return List<IrData> 与device_id，和targetRemoteId有关
     */
    public List<IrData> queryBadKeys(int deviceId, int targetRemoteId) {
        // Each matching row becomes its own IrData with at most one key, so a replacement stored
        // with 2 keys comes back as 2 entries sharing rid, fre and type.
        List<IrData> lists = new ArrayList<IrData>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(
                    "select * from irkey_badkey where target_remoteId=? AND device_id=?",
                    new String[]{String.valueOf(targetRemoteId), String.valueOf(deviceId)});
            while (cursor != null && cursor.moveToNext()) {
                IrData irData = new IrData();
                lists.add(irData);
                irData.keys = new ArrayList<IrData.IrKey>();
                irData.rid = cursor.getInt(cursor.getColumnIndex("remoteId"));
                irData.fre = cursor.getInt(cursor.getColumnIndex("fre"));
                irData.type = cursor.getShort(cursor.getColumnIndex("type"));
                String json = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_exts")));
                irData.exts = JsonUtil.fromJson(new IrDataExtsType(this), json);
                IrData.IrKey key = new IrData.IrKey();

                key.fid = cursor.getInt(cursor.getColumnIndex("fid"));
                key.fkey = cursor.getString(cursor.getColumnIndex("fkey"));
                key.fname = cursor.getString(cursor.getColumnIndex("fname"));
                key.format = cursor.getInt(cursor.getColumnIndex("format"));
                key.scode = StreamHelper
                        .decode(cursor.getBlob(cursor.getColumnIndex("enc_scode")));
                key.dcode = StreamHelper
                        .decode(cursor.getBlob(cursor.getColumnIndex("enc_dcode")));
                key.pulse = StreamHelper
                        .decode(cursor.getBlob(cursor.getColumnIndex("enc_pulse")));
                String keyjson = StreamHelper
                        .decode(cursor.getBlob(cursor.getColumnIndex("enc_keyexts")));
                key.exts = JsonUtil.fromJson(new IrKeyExtsType(this), keyjson);
                // A row with an empty fkey still yields an IrData, just with an empty key list.
                if (!TextUtils.isEmpty(key.fkey)) {
                    irData.keys.add(key);
                }
            }

        } catch (Exception e) {
            // The error is printed and the entries built so far are returned; closeCursor below
            // runs after the catch, so it runs on both paths.
            e.printStackTrace();
        }
        closeCursor(cursor);
        return lists;
    }

    /**
     * All rows of the remote fold into one IrData.
     */
    public IrData queryByRemoteId(int rid) {
        IrData irdatas = new IrData();
        // With no rows or an error, the result keeps this empty key list and rid is not set.
        irdatas.keys = new ArrayList<IrData.IrKey>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery("select * from irkey where remoteId=?",
                    new String[]{String.valueOf(rid)});
            while (cursor != null && cursor.moveToNext()) {
                irdatas.rid = rid;
                // Overwritten on every row, so the last row read decides fre, type and exts.
                irdatas.fre = cursor.getInt(cursor.getColumnIndex("fre"));
                irdatas.type = cursor.getShort(cursor.getColumnIndex("type"));
                String json = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_exts")));
                irdatas.exts = JsonUtil.fromJson(new RemoteDataExtsType(this), json);

                IrData.IrKey key = new IrData.IrKey();
                key.fid = cursor.getInt(cursor.getColumnIndex("fid"));
                key.fkey = cursor.getString(cursor.getColumnIndex("fkey"));
                key.fname = cursor.getString(cursor.getColumnIndex("fname"));
                key.format = cursor.getInt(cursor.getColumnIndex("format"));
                key.scode = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_scode")));
                key.dcode = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_dcode")));
                key.pulse = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_pulse")));
                String keyjson = StreamHelper.decode(cursor.getBlob(cursor.getColumnIndex("enc_keyexts")));
                key.exts = JsonUtil.fromJson(new RemoteKeyExtsType(this), keyjson);

                if (!TextUtils.isEmpty(key.fkey)) {
                    irdatas.keys.add(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeCursor(cursor);
        return irdatas;
    }

    /**
     * Returns the count of irkey rows removed; irkey_badkey is not touched.
     */
    public long deleteByRemoteId(long remoteId) {
        String[] whereArgs = {String.valueOf(remoteId)};
        long count = getDatabase().delete("irkey", "remoteId"
                + " = ? ", whereArgs);
        return count;
    }

}
