/*
 * On click, asks the manager to lower the temperature unless togglePower() returns true, then
 * refreshes with (false, false).
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class TempDownListener implements View.OnClickListener {

    final AcRemotePage panel;

    TempDownListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }

        panel.acManager.decreaseTmp(); // 减温度
        panel.refreshAfterPower(false, false);
    }
}
