/*
 * Handles a click on the legacy TV wall's retry button by logging it first. Only when the fragment
 * has a callback does it switch the state view back to CONTENT and call onCompleted; without a
 * callback, the error view stays.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.widget.MultiStateView;

class LegacyRetryListener implements View.OnClickListener {
    final LegacyTvWallFragment fragment;

    LegacyRetryListener(LegacyTvWallFragment fragment) { this.fragment = fragment; }

            @Override
            public void onClick(View view) {
                AppLog.debug("onRefresh");
                if (fragment.callback != null) {
                    fragment.stateView.setViewState(MultiStateView.ViewState.CONTENT);
                    fragment.callback.onCompleted();
                }
            }
        }
