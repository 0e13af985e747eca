/*
 * Handles a tap on a default-channel row. It logs an analytics event, converts the bound entry
 * into a new ChannelBean and opens the add-number dialog. When that dialog reports completion,
 * ChannelCreateCallback reloads the activity's channel list.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.seldeno.app.data.DefaultChannelList;

class DefaultChannelClickListener implements View.OnClickListener {
    final DefaultChannelAdapter adapter;
    final DefaultChannelList.DefaultChannel channel;

    DefaultChannelClickListener(DefaultChannelAdapter adapter, DefaultChannelList.DefaultChannel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.newChtbChooseEvent);
        ChannelBean cr = adapter.toChannelRecord(channel);
        UserDialogHelper.getInstance().showAddNumberDialog(adapter.context, cr,
                new ChannelCreateCallback(this));
    }
}
