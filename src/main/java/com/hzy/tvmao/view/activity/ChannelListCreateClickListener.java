/*
 * Logs an analytics event and opens a confirmation dialog with an empty title and text from string
 * resources. Its button listeners receive this object rather than the activity, so they reach the
 * activity through its field.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class ChannelListCreateClickListener implements View.OnClickListener {

    final ChannelListCreateActivity activity;

    ChannelListCreateClickListener(ChannelListCreateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.newChtbClearEvent);
        String is_positive = TmApp.getInstance().getString(R.string.is_positive);
        String is_negative = TmApp.getInstance().getString(R.string.is_negative);
        String content = TmApp.getInstance().getString(R.string.text_lineupedit_clear);
        String sure = TmApp.getInstance().getString(R.string.text_lineupedit_goto_edit);

        // Two listener objects are built on each click, each wrapping this listener; the remaining
        // listener slot is passed as null.
        DialogHelper.buildCommonDialog(activity, "", content, is_negative, sure, is_positive, null,
                new OpenEditorClickListener(this), new SaveChannelListClickListener(this));
    }
}
