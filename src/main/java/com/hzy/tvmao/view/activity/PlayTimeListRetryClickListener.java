/*
 * Retry action for the play time list. It switches the state view back to loading and asks the
 * controller again for the programs of the activity's resource and type, with the activity as the
 * callback.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.widget.MultiStateView.ViewState;

class PlayTimeListRetryClickListener implements View.OnClickListener {
    final PlayTimeListActivity activity;

    PlayTimeListRetryClickListener(PlayTimeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stateView.setViewState(ViewState.LOADING);
        activity.controller.fetchPrograms(activity.resId, activity.typeId, 40, activity);
    }
}
