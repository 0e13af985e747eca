/*
 * On click, asks the manager to change the wind speed unless togglePower() returns true, in which
 * case nothing changes. It then refreshes with (false, false).
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class WindSpeedButtonListener implements View.OnClickListener {

    final AcRemotePage panel;

    WindSpeedButtonListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }
        panel.acManager.changeWindSpeed(); // 改变风速状态
        panel.refreshAfterPower(false, false);
    }
}
