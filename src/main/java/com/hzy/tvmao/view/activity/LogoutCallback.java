/*
 * When the third-party login flow reports login info, asks the personal center activity to fetch
 * user info again. The info passed in is not read.
 */
package com.hzy.tvmao.view.activity;

import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.utils.LoginCallback;

class LogoutCallback implements LoginCallback {
    final LogoutClickListener owner;

    LogoutCallback(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginInfo(LoginInfo loginInfo) {
        owner.activity.fetchUserInfo();
    }
}
