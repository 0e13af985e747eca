package com.hzy.tvmao.control.bean;

import com.seldeno.app.data.RemoteList;

/**
 * The brand being matched while a remote is added: device type, brand, area and operator, and the
 * remotes to test.
 */
public class BrandInfoBean {

    private static BrandInfoBean instance = new BrandInfoBean();

    public int areaid;
    public int spid;
    public int brandid;
    public String brandname;
    public int brandtype;
    public RemoteList dataList;

    public static BrandInfoBean getInstance() {
        return instance;
    }

    public void setTVData(int type, String name, int brandId, RemoteList list) {
        brandtype = type;
        brandname = name;
        brandid = brandId;
        dataList = list;
    }

    public void setSTBData(int type, String name, int areaId, int spId, int brandId, RemoteList list) {
        setTVData(type, name, brandId, list);
        areaid = areaId;
        spid = spId;
    }

    public void setAreaId(int areaId) {
        areaid = areaId;
    }

    public void clear() {
        instance = new BrandInfoBean();
    }
}
