/*
 * Turns a pull on the favorites list into fragment.reload, which drops both cached beans and
 * starts a fresh first-page load from offset 0.
 */
package com.hzy.tvmao.view.remote;

import android.widget.ListView;

import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener<ListView> {
    final TvWallFavFragment fragment;

    PullRefreshListener(TvWallFavFragment fragment) { this.fragment = fragment; }

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                fragment.reload();
            }
        }
