/*
 * Opens the repeat-count dialog on the SLR key panel. Each click logs an analytics event and
 * builds a new ChooseCountDialog titled from app resources. It attaches a TimesCallback that
 * writes the chosen count to the activity.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.view.dialog.ChooseCountDialog;
import com.seldeno.app.gionee.R;

class TimesClickListener implements View.OnClickListener {
    final ChooseSLRBrokenKeyActivity activity;

    TimesClickListener(ChooseSLRBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.slrPanelFreqEvent);
        ChooseCountDialog dialog = new ChooseCountDialog(v.getContext());
        dialog.setTitle(TmApp.getInstance().getResources()
                .getString(R.string.text_plz_set_times));
        dialog.setOnCountChosenListener(new TimesCallback(TimesClickListener.this));
        dialog.show();
    }

}
