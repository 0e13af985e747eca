/*
 * Reports the press and vibrates. It changes the AC mode only when togglePower sent nothing, then
 * has the callback reload and every button's availability re-read.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class ModeClickListener implements View.OnClickListener {
    final AcRemotePage page;

    ModeClickListener(AcRemotePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        page.playFeedback();

        if (!page.togglePower()) {
            page.acManager.changeACModel();
            page.refreshAfterPower(true, false);
        }
    }
}
