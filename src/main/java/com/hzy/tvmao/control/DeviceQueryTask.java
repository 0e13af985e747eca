/*
 * Queries one device by id. Success keeps the code, message and data; a server error keeps the
 * code and message; no response yields null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class DeviceQueryTask extends ControlAction {

    final UserApi owner;
    final String deviceId;

    DeviceQueryTask(UserApi owner, ControlCallback cb, String key, String deviceId) {
        super(owner, cb, key);
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean cr = null;
        // r is used without a null check, so queryDevice must return an ApiResult.
        ApiResult<?> r = ApiClient2.queryDevice(deviceId);
        if (r.isOk()) {
            cr = new ControlResponseBean(r.code, r.msg, r.data);
        } else if (r.hasResponse()) {
            cr = new ControlResponseBean(r.code, r.msg, null);
        }
        return cr;
    }

}
