/*
 * On click, sets the AC target model to 1, but stops early if togglePower() returns true. The
 * refresh uses the same (true, false) flags as the power key.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

class TargetModeOneListener implements View.OnClickListener {

    final AcRemotePage panel;

    TargetModeOneListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }

        panel.acManager.changeACTargetModel(1);
        panel.refreshAfterPower(true, false);
    }
}
