/*
 * Opens the feedback screen through the app's stack manager, using the clicked view's context.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class SettingFeedbackListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingFeedbackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppStackManager.getInstance().startActivity(v.getContext(), FeedbackActivity.class);
    }
}
