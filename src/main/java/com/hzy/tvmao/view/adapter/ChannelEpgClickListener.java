/*
 * Opens the programme-guide screen for one channel when its guide button is tapped, passing the
 * channel's id, ctrid and name, with its number and hd flag turned into strings.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.view.activity.EpgChannelActivity;

class ChannelEpgClickListener implements View.OnClickListener {
    final ProgramAdapter adapter;
    final ChannelBean channel;

    ChannelEpgClickListener(ProgramAdapter adapter, ChannelBean channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    public void onClick(View v) {
        EpgChannelActivity.start(this.adapter.getContext(), this.channel.channelId, this.channel.ctrid, this.channel.name, "" + this.channel.number, String.valueOf(this.channel.hd));
    }
}
