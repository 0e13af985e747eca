/*
 * Immutable record of one air-conditioner function: its id, key name and display name, all fixed
 * by the constructor.
 */
package com.hzy.tvmao.ir.ac;

/**
 * 空调功能键：功能id、键名和中文名
 */
public class ACKey {
    private final int fid;
    private final String fKey;
    private final String fName;

    public ACKey(int fid, String fKey, String fName) {
        this.fid = fid;
        this.fKey = fKey;
        this.fName = fName;
    }

    public int getFid() {
        return fid;
    }

    public String getfKey() {
        return fKey;
    }

    public String getFname() {
        return fName;
    }
}
