/*
 * Fetches a single remoter from the server by its id, as a keyed ControlRequest task. It returns
 * the code and data with an empty message, or null if the call throws.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class RemoterByIdTask extends KeyedTask {

    final ControlRequest owner2;
    final String remoterId;

    RemoterByIdTask(ControlRequest request, ControlCallback callback, String remoterByIdAction, String remoterId) {
        super(request, callback, remoterByIdAction);
        this.owner2=request;
        this.remoterId = remoterId;
    }

    @Override
    protected ControlResponseBean doRequest() {
        try {
            ApiResult res = ApiClient2.getRemoterById(remoterId);
            return new ControlResponseBean(res.code, "", res.data);
        } catch (Exception e) {
            return null;
        }

    }
}
