/*
 * Handles the favorites error view's retry button: it logs the click, switches the state view back
 * to CONTENT and calls reload, which fetches again from offset 0.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.widget.MultiStateView;

class RetryClickListener implements View.OnClickListener {
    final TvWallFavFragment fragment;

    RetryClickListener(TvWallFavFragment fragment) { this.fragment = fragment; }

            @Override
            public void onClick(View view) {
                AppLog.debug("onRefresh");
                fragment.stateView.setViewState(MultiStateView.ViewState.CONTENT);
                fragment.reload();
            }
        }
