/*
 * On click, asks the manager to raise the temperature unless togglePower() returns true, then
 * refreshes with (false, false).
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class TempUpListener implements View.OnClickListener {

    final AcRemotePage panel;

    TempUpListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }

        panel.acManager.increaseTmp();
        panel.refreshAfterPower(false, false);
    }
}
