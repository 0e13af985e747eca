/*
 * Opens the delay-time dialog on the SLR key panel. Each click logs an analytics event and builds
 * a new ChooseTimeDialog titled from app string resources. It then attaches a DelayTimeCallback
 * that writes the chosen time back to the activity.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.view.dialog.ChooseTimeDialog;
import com.seldeno.app.gionee.R;

class DelayTimeClickListener implements View.OnClickListener {
    final ChooseSLRBrokenKeyActivity activity;

    DelayTimeClickListener(ChooseSLRBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.slrPanelDelayEvent);
        ChooseTimeDialog dialog = new ChooseTimeDialog(v.getContext());
        dialog.setTitle(TmApp.getInstance().getResources()
                .getString(R.string.set_delay_time));
        dialog.setOnTimeChosenListener(new DelayTimeCallback(DelayTimeClickListener.this));
        dialog.show();
    }

}
