/*
 * Retry button on the favorites error view. It returns the state view to content and reloads with
 * the refresh flag false.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.widget.MultiStateView;

class UserFavRetryListener implements View.OnClickListener {
	
	final UserFavActivity activity;

	UserFavRetryListener(UserFavActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLog.debug("onRefresh");
		activity.stateView.setViewState(MultiStateView.ViewState.CONTENT);
		activity.reloadData(false);
	}

}
