/*
 * Reloads the channel list once a channel has been added through the add-number dialog; the cast
 * requires the default-channel adapter's context to be a ChannelListCreateActivity.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.utils.DoneCallback;
import com.hzy.tvmao.view.activity.ChannelListCreateActivity;

class ChannelCreateCallback implements DoneCallback {

    final DefaultChannelClickListener listener;

    ChannelCreateCallback(DefaultChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        ((ChannelListCreateActivity) listener.adapter.context).loadMoreChannels();
    }
}
