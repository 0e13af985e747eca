/*
 * Logs an analytics event and opens the number-edit dialog for the channel at the row's position.
 * The position is fixed when getView binds the row and is looked up in the adapter's list at click
 * time.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ChannelEditClickListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    final int position;

    ChannelEditClickListener(ChannelListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.newChtbHasAddEvent);
        adapter.showEditDialog(adapter.channels.get(position));
    }
}
