/*
 * Click listener for the lineup help view that only logs the chChtbChooseEvent analytics event.
 * The held activity reference is not read by onClick.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class LineupHelpClickListener implements View.OnClickListener {
    final LineupSettingActivity activity;

    LineupHelpClickListener(LineupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.chChtbChooseEvent);
    }
}
