/*
 * Receives the outcome of the SDK's interactive login. Success casts the result to LoginInfo and
 * forwards it. A token error is logged and falls back to GioneeLoginUtils.loginWithCallback, which
 * reads login info if the SDK reports a logged-in account. Cancel does nothing.
 */
package com.hzy.tvmao.utils;

import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.vo.LoginInfo;

final class LoginResultCallback extends LoginResultListener {
    final LoginCallback callback;

    LoginResultCallback(LoginCallback cb) {
        callback = cb;
    }

    @Override
    public void onSucess(Object result) {
        // The result must be a LoginInfo, or the cast throws ClassCastException.
        LoginInfo loginInfo = (LoginInfo) result;
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }
    }

    @Override
    public void onGetTokenError(Object errorMessage) {
        // 获取token失败
        String msg = (errorMessage != null) ? (errorMessage.toString())
                : ("null get token err");
        AppLog.debug(msg);
        if (errorMessage instanceof Exception) {
            ((Exception) errorMessage).printStackTrace();
        }

        GioneeLoginUtils.loginWithCallback(callback);
    }

    @Override
    public void onCancel(Object errorMessage) {

    }
}
