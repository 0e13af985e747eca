/*
 * Retest button that acts only while hasShownTip is true. After showing the next remote it clears
 * the flag and posts DebounceResetRunnable to set it again 1000 ms later, so extra taps within
 * that second are dropped.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AnalyticsUtils;

class DebounceClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    DebounceClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        if (activity.hasShownTip) {
            AnalyticsUtils.reportRetest(activity.brandType);

            activity.showNextRemote();

            activity.hasShownTip = false;
            // Until this runs one second later, further clicks fail the hasShownTip check and do
            // nothing.
            UiHandler.postDelayed(new DebounceResetRunnable(this), 1000);
        }
    }

}
