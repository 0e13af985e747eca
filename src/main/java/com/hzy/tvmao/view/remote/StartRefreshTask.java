/*
 * Puts the favorites list into its refreshing state; delayedRefresh posts this task to run 300 ms
 * later.
 */
package com.hzy.tvmao.view.remote;

class StartRefreshTask implements Runnable {
    final TvWallFavFragment fragment;

    StartRefreshTask(TvWallFavFragment fragment) { this.fragment = fragment; }

            @Override
            public void run() {
                fragment.listView.setRefreshing();
            }
        }
