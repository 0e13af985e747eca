/*
 * On click, sets the up-down air direction to the fixed position. If togglePower() returns true,
 * the click ends there and the direction is unchanged.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.utils.AnalyticsUtils;

class FixDirectButtonListener implements View.OnClickListener {

    final AcRemotePage panel;

    FixDirectButtonListener(AcRemotePage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        panel.playFeedback();
        if (panel.togglePower()) {
            return;
        }

        panel.acManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
        // This refresh passes (false, true), while the swing key passes (false, false).
        panel.refreshAfterPower(false, true);
    }
}
