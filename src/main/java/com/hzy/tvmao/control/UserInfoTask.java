/*
 * Fetches the user data for a user id and builds the bean from the ApiResult. It starts through
 * ControlAction, without KeyedTask's network check or key registration.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.UserData;

class UserInfoTask extends ControlAction {

    final UserApi owner;
    final String userId;

    UserInfoTask(UserApi owner, ControlCallback cb, String key, String userId) {
        super(owner, cb, key);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    protected ControlResponseBean request() {
        ApiResult<UserData> r = ApiClient2.getUserData(userId);
        ControlResponseBean cr = new ControlResponseBean(r);
        return cr;
    }

}
