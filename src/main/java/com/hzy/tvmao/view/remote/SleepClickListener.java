/*
 * Reports the press, vibrates and toggles expand key 22, the key refreshState checks for the sleep
 * button. The callback then reloads without a fresh availability check.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class SleepClickListener implements View.OnClickListener {
    final AcRemotePage page;

    SleepClickListener(AcRemotePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        page.playFeedback();
        page.acManager.changeExpandKeyState(22);
        page.refreshAfterPower(false, false);
    }
}
