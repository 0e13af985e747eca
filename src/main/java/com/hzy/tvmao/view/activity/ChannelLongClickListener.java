/*
 * Shows the channel's name as a toast when a row is long-pressed.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.DialogHelper;

class ChannelLongClickListener implements View.OnLongClickListener {

    final ChannelListAdapter adapter;
    final ChannelBean channel;

    ChannelLongClickListener(ChannelListAdapter adapter,ChannelBean channel){
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.showToast(channel.name);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
