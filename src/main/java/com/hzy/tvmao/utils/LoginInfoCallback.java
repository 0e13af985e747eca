/*
 * Listens for the account SDK's login-info lookup and forwards any LoginInfo found to a
 * LoginCallback. Each login-kind method logs the info and passes it on when a callback is set.
 * When the user is not logged in or an error occurs, the listener only shows a short toast, so the
 * caller's callback is not called.
 */
package com.hzy.tvmao.utils;

import android.widget.Toast;

import com.obtatec.account.sdk.listener.GetLoginInfoListener;
import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.TmApp;

final class LoginInfoCallback implements GetLoginInfoListener {
    final LoginCallback callback;
    LoginInfoCallback(LoginCallback cb){
        callback=cb;
    }
    @Override
    public void onUnLogin() {
        // A duration of 0 is Toast.LENGTH_SHORT; the text tells the user they are not logged in.
        Toast.makeText(TmApp.getApp(), "未登录", 0).show();
    }

    @Override
    public void onUnKownLogin(LoginInfo loginInfo) {
        // loginInfo.toString() runs before the callback check, so the info passed in must be
        // non-null.
        AppLog.debug("onUnKownLogin:" + loginInfo.toString());
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }
    }

    @Override
    public void onSinaWeiBoLogin(LoginInfo loginInfo) {
        AppLog.debug("onSinaWeiBoLogin:" + loginInfo.toString());
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }

    }

    @Override
    public void onQQLogin(LoginInfo loginInfo) {
        AppLog.debug("onQQLogin:" + loginInfo.toString());
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }
    }

    @Override
    public void onPhoneLogin(LoginInfo loginInfo) {
        AppLog.debug("onPhoneLogin:" + loginInfo.toString());
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }

    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(TmApp.getApp(), "异常", 0).show();
    }

    @Override
    public void onEmailLogin(LoginInfo loginInfo) {
        AppLog.debug("onEmailLogin:" + loginInfo.toString());
        if (null != callback) {
            callback.onLoginInfo(loginInfo);
        }
    }
}
