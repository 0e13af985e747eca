/*
 * Fetches infrared code data for one remote. requestData sends the stored irKey to getIrData and
 * wraps the whole ApiResult; nothing is caught here, so exceptions leave requestData.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.IrData;

/**
 * 请求红外云码任务.
 *
 */
class IrCloudTask extends KeyedTask {

    final IrCloudControl control;
    /**
     * irKey holds the remote id that was passed to loadIrData.
     */
    final String irKey;

    IrCloudTask(IrCloudControl keyedTaskApi, ControlCallback callback,
                String taskKey, String irKey) {
        super(keyedTaskApi, callback, taskKey);
        this.control = keyedTaskApi;
        this.irKey = irKey;
    }

    @Override
    protected ControlResponseBean requestData() {
        ApiResult<IrData> apiResult = ApiClient2.getIrData(irKey);
        return new ControlResponseBean(apiResult);
    }
}
