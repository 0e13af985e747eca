/*
 * Checked-change handler that only logs the chAddIsHdEvent analytics event on every toggle. Any HD
 * value that gets saved is read from hdCheckBox by ChannelEditSaveListener, not from here.
 */
package com.hzy.tvmao.view.activity;

import android.widget.CompoundButton;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class SecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChannelInfoEditorActivityV2 activity;

    SecondCheckListener(ChannelInfoEditorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnalyticsUtils.logSimpleEvent(StatKeys.chAddIsHdEvent);
    }
}
