package com.hzy.tvmao.control.bean;

/**
 * One row of the brand list: type 1 a recommended brand, 0 a brand of the full sorted list.
 */
public class BrandDataList {
    public int brandId;
    public String cname;
    public String ename;
    public String initial;
    public int type;
}
