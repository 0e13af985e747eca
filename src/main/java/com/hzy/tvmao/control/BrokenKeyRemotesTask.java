/*
 * Fetches the remotes that can stand in for one key of a given device and remote;
 * IrRequester.queryReplaceKeys creates the task and starts it.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

class BrokenKeyRemotesTask extends KeyedTask {
    final String deviceId;
    final String remoteId;
    final IrRequester requester;
    final String keyCode;

    BrokenKeyRemotesTask(IrRequester requester, ControlCallback controlCallback, String key, String deviceId, String remoteId, String keyCode) {
        super(requester, controlCallback, key);
        this.requester = requester;
        this.deviceId = deviceId;
        this.remoteId = remoteId;
        this.keyCode = keyCode;
    }

    @Override
    protected ControlResponseBean execute() {
        // A completed call is always reported as code 1 with its data, and any exception makes
        // execute return null instead of a bean.
        try {
            return new ControlResponseBean(1, "", ApiClient2.fetchBrokenKeyRemotes(this.deviceId, this.remoteId, this.keyCode).data);
        } catch (Exception e) {
            return null;
        }
    }
}
