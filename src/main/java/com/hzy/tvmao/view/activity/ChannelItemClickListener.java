/*
 * Opens the EPG screen for the channel at a fixed row position when that row is tapped, after
 * logging an analytics event; a null entry gets a no-data toast instead.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

class ChannelItemClickListener implements View.OnClickListener {

    final ChannelListAdapter adapter;
    final int position;

    ChannelItemClickListener(ChannelListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.chtbChannelNameEvent);

        // The row indexes the filtered channelsCopy, not channels, so position 0 after a search is
        // the first match rather than the first channel.
        ChannelBean channel = adapter.activity.channelsCopy.get(position);
        if (channel != null) {
            EpgChannelActivity.start(adapter.activity,channel.channelId, channel.ctrid, channel.name, "" + channel.number, String.valueOf(channel.hd));
        } else {
            Toast.makeText(adapter.activity, TmApp.getInstance().getResources().getString(R.string.content_text_no_data), Toast.LENGTH_SHORT).show();
        }
    }
}
