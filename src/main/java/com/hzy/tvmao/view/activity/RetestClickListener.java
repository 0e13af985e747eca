/*
 * Retest handler that reports analytics and shows the next remote on every tap. Unlike
 * DebounceClickListener, it has no hasShownTip gate.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class RetestClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    RetestClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsUtils.reportRetest(activity.brandType);

        activity.showNextRemote();
    }
}
