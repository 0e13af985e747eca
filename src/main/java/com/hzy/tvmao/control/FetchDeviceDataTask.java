/*
 * Requests device data for an area id and sp id and returns its payload with code 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class FetchDeviceDataTask extends KeyedTask {
    final int areaId;
    final int spId;
    final AreaController dataController;

    FetchDeviceDataTask(AreaController dataController, ControlCallback callback, String taskKey,
                        int areaId, int spId) {
        super(dataController, callback, taskKey);
        this.dataController = dataController;
        this.areaId = areaId;
        this.spId = spId;
    }

    @Override
    protected ControlResponseBean execute() {
        ControlResponseBean result = null;
        try {

            // The ApiResult's own code is dropped; only res.data is passed on.
            ApiResult res = ApiClient2.fetchDeviceData(areaId, spId);

            // A null payload still gives code 1. Only an exception, which is caught below, makes
            // the task return null.
            result = new ControlResponseBean(1, "", res.data);
        } catch (Exception e) {

        }

        return result;

    }
}
