/*
 * Holds six login response fields with plain getters and setters, plus a toString that prints all
 * of them. It implements Serializable so it can take part in Java serialization.
 */
package com.obtatec.account.sdk.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseLoginVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after changes that Java
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = -2795422540509814582L;

    private String u;

    private int ul = 0;

    private String ptr;

    private String na;

    private int sty = 0;

    private ArrayList<PlayerInfo>  ply;

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public int getUl() {
        return ul;
    }

    public void setUl(int ul) {
        this.ul = ul;
    }

    public String getPtr() {
        return ptr;
    }

    public void setPtr(String ptr) {
        this.ptr = ptr;
    }

    public String getNa() {
        return na;
    }

    public void setNa(String na) {
        this.na = na;
    }

    public int getSty() {
        return sty;
    }

    public void setSty(int sty) {
        this.sty = sty;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; the list
     * is null until setPly is called.
     */
    public ArrayList<PlayerInfo> getPly() {
        return ply;
    }

    public void setPly(ArrayList<PlayerInfo> ply) {
        this.ply = ply;
    }

    @Override
    public String toString() {
        return "ResponseLoginVo [u=" + u + ", na=" + na
                + ", ptr=" + ptr + ", ul=" + ul  + ", sty="
                + sty + ", ply=" + ply + "]";
    }

}
