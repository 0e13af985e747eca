package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.LoginUtils;

class SettingCacheTaskListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCacheTaskListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs out, and the result goes to a VerifyLogoutListener.
        LoginUtils.logout(new VerifyLogoutListener(this));
    }
}
