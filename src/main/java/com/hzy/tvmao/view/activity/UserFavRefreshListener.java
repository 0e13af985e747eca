/*
 * Pull-to-refresh hook on the favorites list. Every pull reloads the data with the refresh flag
 * set to true, unlike the retry button, which passes false.
 */
package com.hzy.tvmao.view.activity;

import android.widget.ListView;

import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;

class UserFavRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final UserFavActivity activity;
	
	UserFavRefreshListener(UserFavActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadData(true);
	}

}
