/*
 * Forwards the login info delivered after login2 to the personal center activity, reached through
 * the owning LoginResponseCallback, which displays it.
 */
package com.hzy.tvmao.view.activity;

import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.utils.LoginCallback;

class LoginInfoCallback implements LoginCallback {
    final LoginResponseCallback owner;

    LoginInfoCallback(LoginResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginInfo(LoginInfo loginInfo) {
        owner.activity.showLoginInfo(loginInfo);
    }
}
