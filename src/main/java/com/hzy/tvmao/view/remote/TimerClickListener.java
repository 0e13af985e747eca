/*
 * Reports the press and vibrates, then re-reads the page's button availability with
 * refreshState(false) before showing the timer dialog.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class TimerClickListener implements View.OnClickListener {
    final AcRemotePage page;

    TimerClickListener(AcRemotePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        page.playFeedback();
        page.refreshState(false);
        page.showTimerDialog();
    }
}
