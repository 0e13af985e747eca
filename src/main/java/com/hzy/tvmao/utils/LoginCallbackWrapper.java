/*
 * Forwards a LoginInfo to another LoginCallback and does nothing when that callback is null, so
 * callers may pass null.
 */
package com.hzy.tvmao.utils;

import com.obtatec.account.sdk.vo.LoginInfo;

final class LoginCallbackWrapper implements LoginCallback {
    final LoginCallback callback;

    LoginCallbackWrapper(LoginCallback cb) {
        callback = cb;
    }

    @Override
    public void onLoginInfo(LoginInfo loginInfo) {
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }
    }
}
