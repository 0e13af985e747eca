/*
 * Opens the interval-time dialog on the SLR key panel. Each click logs an analytics event and
 * builds a new ChooseTimeDialog titled from app resources. It attaches an IntervalTimeCallback
 * that puts the chosen time on the activity's interval label.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.view.dialog.ChooseTimeDialog;
import com.seldeno.app.gionee.R;

class IntervalTimeClickListener implements View.OnClickListener {
    final ChooseSLRBrokenKeyActivity activity;

    IntervalTimeClickListener(ChooseSLRBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.slrPanelIntervalEvent);
        ChooseTimeDialog dialog = new ChooseTimeDialog(v.getContext());
        dialog.setTitle(TmApp.getInstance().getResources()
                .getString(R.string.text_plz_set_interval_time));
        dialog.setOnTimeChosenListener(new IntervalTimeCallback(IntervalTimeClickListener.this));
        dialog.show();
    }

}
