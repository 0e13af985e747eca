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

    /** The same row: a hot brand and its copy in the sorted list are listed once (ChooseBrandFragment's contains). */
    @Override
    public boolean equals(Object o) {
        return o instanceof SearchDataList && ((SearchDataList) o).itemtype == itemtype && ((SearchDataList) o).brandId == brandId
                && ((SearchDataList) o).remoteId == remoteId;
    }

    @Override
    public int hashCode() {
        return brandId * 31 + remoteId;
    }
}
