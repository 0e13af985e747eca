/*
 * Handles a click by asking the upgrade activity to run its exit handling; nothing else happens.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class AppUpgradeCheckListener implements View.OnClickListener {
    final AppUpgradeActivity activity;

    AppUpgradeCheckListener(AppUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleExit();
    }
}
