/*
 * Starts a logout through GioneeLoginUtils when clicked, passing a listener that wraps this
 * object.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.GioneeLoginUtils;

class SettingCacheTaskListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCacheTaskListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GioneeLoginUtils.logout(new VerifyLogoutListener(this));
    }
}
