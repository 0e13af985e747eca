/*
 * Queries the status and maps the ApiResult like DeviceQueryTask does: success keeps the data, a
 * server error keeps the code and message, and no response yields null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class StatusQueryTask extends ControlAction {

    final UserApi owner;

    StatusQueryTask(UserApi owner, ControlCallback cb, String key) {
        super(owner, cb, key);
        this.owner = owner;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean cr = null;
        // r is used without a null check, so queryStatus must return an ApiResult.
        ApiResult<?> r = ApiClient2.queryStatus();
        if (r.isOk()) {
            cr = new ControlResponseBean(r.code, r.msg, r.data);
        } else if (r.hasResponse()) {
            cr = new ControlResponseBean(r.code, r.msg, null);
        }
        return cr;
    }

}
