/*
 * Task started by IrRequester.requestIrData that fetches the broken IR data of one device and
 * remote. A completed call is reported as code 1 with its data, and any exception yields null
 * instead of a bean.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

class SingleBrokenIrTask extends KeyedTask {
    final String deviceId;
    final String remoteId;
    final IrRequester requester;

    SingleBrokenIrTask(IrRequester requester, ControlCallback controlCallback, String key, String deviceId, String remoteId) {
        super(requester, controlCallback, key);
        this.requester = requester;
        this.deviceId = deviceId;
        this.remoteId = remoteId;
    }

    @Override
    protected ControlResponseBean execute() {
        try {
            return new ControlResponseBean(1, "", ApiClient2.fetchSingleBrokenIr(this.deviceId, this.remoteId).data);
        } catch (Exception e) {
            return null;
        }
    }
}
