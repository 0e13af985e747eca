/*
 * Copies the HD checkbox state onto the channel bean being added, 1 when checked and 0 when not,
 * and logs an analytics event on every toggle. showAddNumberDialog hands the same bean to
 * AddNumberClickListener, which saves it with this flag.
 */
package com.hzy.tvmao.utils;

import android.widget.CompoundButton;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;

class HdCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final UserDialogHelper outer;
    final ChannelBean bean;

    HdCheckListener(UserDialogHelper helper, ChannelBean channelbean)
    {
        this.outer = helper;
        bean = channelbean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        AnalyticsUtils.logSimpleEvent(StatKeys.newChAddIsHdEvent);
        if (flag)
            bean.hd = 1;
        else
            bean.hd = 0;
    }
}
