/*
 * Two-way pull handler for the vote comments list, sharing the activity's commentOffset between
 * both directions.
 */
package com.hzy.tvmao.view.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.seldeno.app.gionee.R;

class VoteDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final VoteDetailActivity activity;
	
	VoteDetailRefreshListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down stamps the current time on the label, resets commentOffset to 0 and reloads.
		String label = DateUtils.formatDateTime(TmApp.getInstance(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				TmApp.getInstance().getResources().getString(R.string.text_ptrutil_updatetime) + 
				label);
		activity.commentOffset = 0;
		activity.loadComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up leaves commentOffset as it is before loading.
		activity.loadComments();
	}

}
