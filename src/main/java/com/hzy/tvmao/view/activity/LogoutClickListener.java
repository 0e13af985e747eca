/*
 * On click, starts the third-party login flow with a LogoutCallback, which makes the personal
 * center fetch user info again once the flow returns login info.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.GioneeLoginUtils;

class LogoutClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    LogoutClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GioneeLoginUtils.loginByThirdParty(new LogoutCallback(this));
    }
}
