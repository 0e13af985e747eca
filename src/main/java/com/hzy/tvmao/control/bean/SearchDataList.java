package com.hzy.tvmao.control.bean;

/**
 * One row of the brand/model search: itemtype 1 is a brand, other types a model (mname, remoteId).
 */
public class SearchDataList {
    public int title;
    public int itemtype;
    public int brandId;
    public String bname;
    public String ename;
    public String mname;
    public int remoteId;
}
