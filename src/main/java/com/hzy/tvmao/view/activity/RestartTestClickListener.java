/*
 * Restart handler for IR testing. It reports analytics, then refreshes the key label, hides the
 * top tip and calls advanceNext, in that order.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class RestartTestClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    RestartTestClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsUtils.reportRestartTest(activity.brandType);

        activity.refreshKeyLabel();
        activity.hideTopTip();
        activity.advanceNext();
    }
}
