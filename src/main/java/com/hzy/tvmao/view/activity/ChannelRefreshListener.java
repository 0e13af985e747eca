/*
 * Pull-to-refresh handler for the channel list. Each pull gesture calls the activity's
 * loadMoreChannels, and the refresh view passed in is not used.
 */
package com.hzy.tvmao.view.activity;

import android.widget.ListView;

import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;

class ChannelRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChannelListActivity activity;

    ChannelRefreshListener(ChannelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {
        activity.loadMoreChannels();
    }
}
