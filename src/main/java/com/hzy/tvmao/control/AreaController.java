/*
 * Starts background look-ups for the TV guide set-up. These cover the area id of a province, city
 * and district, the operators of an area, the boxes of an operator, a keyword box search, DVB
 * boxes and the brand list. Each method builds one task from its arguments and a fixed key, then
 * calls start(), returning before any result. The callback is handed to the task.
 */
package com.hzy.tvmao.control;

/**
 * Area, operator and set-top box look-ups of the TV guide set-up. Each starts one keyed task.
 */
public class AreaController extends ControlApiBase {

    /**
     * The keys are public and non-final, so any code may reassign them. A task started afterwards
     * is built with the new value.
     */
    public static String areaIdKey = "getAreaId";
    public static String spListKey = "getSpList";
    public static String stbListKey = "getStbList";
    public static String searchStbKey = "searchStb";
    public static String dvbStbKey = "getDvbStbs";
    public static String brandsKey = "getRemoteList";

    public void fetchAreaId(String province, String city, String district, ControlCallback callback) {
        new FetchAreaIdTask(this, callback, areaIdKey, province, city, district).start();
    }

    public void fetchSpList(int areaId, ControlCallback callback) {
        new FetchSpListTask(this, callback, spListKey, areaId).start();
    }

    public void loadStbs(int spId, ControlCallback callback) {
        new FetchStbListTask(this, callback, stbListKey, spId).start();
    }

    public void searchStb(String keyword, int areaId, ControlCallback callback) {
        new StbListTask(this, callback, searchStbKey, keyword, areaId).start();
    }

    /**
     * It has no arguments of its own and passes 0 for both numeric task parameters.
     */
    public void fetchDvbStbs(ControlCallback callback) {
        new FetchDeviceDataTask(this, callback, dvbStbKey, 0, 0).start();
    }

    public void fetchBrands(ControlCallback callback) {
        new RemoteListTask(this, callback, brandsKey).start();
    }
}
