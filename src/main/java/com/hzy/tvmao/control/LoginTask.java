/*
 * Logs in with the username, the password and the build's client id. On success it builds a
 * UserBean from the login data and the result token, caches it in UserApi.userInfoCache, and saves
 * the account creation time in preferences. Every failure gives code 0 with the data "wrong".
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.UserLoginData;

/**
 * 用户登录
 */
class LoginTask extends KeyedTask {

    final UserApi userApi;
    final String username;
    final String password;

    LoginTask(UserApi owner, ControlCallback cb, String key, String username, String password) {
        super(owner, cb, key);
        this.userApi = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean controlResponseBean = null;
        ApiResult r = ApiClient2.login(username, password, AppBuildConfig.clientId);
        if (r != null && r.isOk()) {
            // Assumes that a successful login carries UserLoginData as its data.
            UserLoginData userInfo = (UserLoginData) r.data;

            if (userInfo != null) {

                UserBean u = new UserBean();
                u.userId = userInfo.id;
                u.name = userInfo.name;
                u.thumbSrc = userInfo.thumbSrc;
                u.sex = userInfo.sex;
                // The token comes from the ApiResult, not from the user data.
                u.token = r.token;

                // Success is code 1 with the UserBean as data.
                controlResponseBean = new ControlResponseBean(1, "", u);

                // The creation time is written only when the server sends it; otherwise the stored
                // value is left unchanged.
                if (userInfo.ctime != null)
                    PrefStore.getInstance().putFloat(
                            PrefKeys.userCreateTimeKey,
                            userInfo.ctime.getTime());
                UserApi.userInfoCache = u;// 保存用户信息到缓存
            } else {
                // A success with no user data is treated as a failed login.
                controlResponseBean = new ControlResponseBean(0, "",
                        "wrong");
            }
        } else {// 登录失败
            controlResponseBean = new ControlResponseBean(0, "", "wrong");
        }
        return controlResponseBean;
    }
}
