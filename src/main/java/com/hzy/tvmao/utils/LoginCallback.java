/*
 * Callback through which the login listeners in this package hand a LoginInfo to the caller.
 */
package com.hzy.tvmao.utils;

import com.obtatec.account.sdk.vo.LoginInfo;

public interface LoginCallback {
    void onLoginInfo(LoginInfo info);
}
