/*
 * On click, flips the AC power state without any togglePower() check. It then refreshes the panel
 * with refreshAfterPower(true, false).
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class PowerButtonListener implements View.OnClickListener {

    final AcRemotePage panel;

    PowerButtonListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        panel.acManager.changePowerState(); // 改变开关机状态
        panel.refreshAfterPower(true, false);
    }
}
