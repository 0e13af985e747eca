/*
 * Asks ApiClient2 for a remote list on the worker thread and wraps the reply's code and data in a
 * response bean. It overrides doRequest rather than execute. It keeps its four ints and its owner
 * as final fields set in the constructor.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

/**
 * Lists remotes matching area, brand, device type and lineup. Any exception becomes a null
 * response, and the message is always empty.
 */
class RemoteMatchListTask extends KeyedTask {

    final int areaId;
    final int brandId;
    final int deviceType;
    final int lineupId;
    final ControlRequest owner2;

    RemoteMatchListTask(ControlRequest controlRequest, ControlCallback controlCallback, String remoteListAction, int areaId, int brandId, int deviceType, int lineupId) {
        super(controlRequest, controlCallback, remoteListAction);
        this.owner2 = controlRequest;
        this.areaId = areaId;
        this.brandId = brandId;
        this.deviceType = deviceType;
        this.lineupId=lineupId;

    }

    @Override
    protected ControlResponseBean doRequest() {
        try {
            // A null ApiResult fails at res.code. Like any other thrown exception, that ends in
            // the catch below.
            ApiResult res = ApiClient2.getRemoteList(areaId, brandId, deviceType,lineupId);
            return new ControlResponseBean(res.code, "", res.data);
        } catch (Exception e) {
            // A null bean has no code to test with isOk or isNetWorkError, so a consumer has to
            // check for null first.
            return null;
        }
    }
}
