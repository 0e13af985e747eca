/*
 * Forwards a pull-to-refresh on the legacy TV wall list to the fragment's callback through
 * onCompleted. When there is no callback, the pull triggers nothing here.
 */
package com.hzy.tvmao.view.remote;

import android.widget.ListView;

import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;

class LegacyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final LegacyTvWallFragment fragment;

    LegacyRefreshListener(LegacyTvWallFragment fragment) { this.fragment = fragment; }

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (fragment.callback != null) {
                    fragment.callback.onCompleted();
                }
            }
        }
