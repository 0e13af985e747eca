/*
 * Asks the server to add a remoter, sending its names, rid, sp name, area id and device type, as a
 * keyed task under ControlRequest. doRequest wraps the server's code, message and data in a
 * ControlResponseBean. Any exception from the call returns null instead, so the callback can
 * receive a null response.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class AddRemoterTask extends KeyedTask {

    final int areaId;
    final String brandName;
    final int deviceType;
    final String deviceName;
    final String lineupName;
    final ControlRequest owner5;
    final String remoteRid;
    final String remoterName;
    final String spName;

    AddRemoterTask(ControlRequest controlRequest, ControlCallback controlCallback, String botdAddRemoterAction, String remoterName, String brandName, String lineupName, String deviceName, String remoteRid, String spName, int areaId, int type) {
        super(controlRequest, controlCallback, botdAddRemoterAction);
        this.owner5 = controlRequest;
        this.remoterName = remoterName;
        this.brandName = brandName;
        this.lineupName = lineupName;
        this.deviceName = deviceName;
        this.remoteRid = remoteRid;
        this.spName = spName;
        this.areaId = areaId;
        // The constructor's type argument is stored as deviceType and is sent last in the
        // addRemoter call.
        this.deviceType = type;
    }

    @Override
    protected ControlResponseBean doRequest() {
        try {
            ApiResult res = ApiClient2.addRemoter(remoterName, brandName, lineupName, deviceName, remoteRid, spName, areaId, deviceType);
            int resultCode=res.code;
            String resultMsg =res.msg;
            // The bean carries the server's code, message and data.
            return new ControlResponseBean(resultCode, resultMsg, res.data);
        } catch (Exception e) {
            return null;
        }
    }
}
