/*
 * Handles the start-upgrade click by moving the view flipper to its second child and only then
 * starting the download.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class AppUpgradeStartListener implements View.OnClickListener {
    final AppUpgradeActivity activity;

    AppUpgradeStartListener(AppUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the flipper's second child, shown before the download begins.
        activity.flipper.setDisplayedChild(1);
        activity.startDownload();
    }
}
