/*
 * On click, switches the up-down air direction to swing. If togglePower() returns true, the
 * direction stays unchanged and no refresh is made.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.utils.AnalyticsUtils;

class SwingButtonListener implements View.OnClickListener {

    final AcRemotePage panel;

    SwingButtonListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }
        panel.acManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING);
        panel.refreshAfterPower(false, false);
    }
}
