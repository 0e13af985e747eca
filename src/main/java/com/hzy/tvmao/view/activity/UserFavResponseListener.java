/*
 * Handles a full load of the favorites page. A network error ends the pull indicator and shows the
 * error state. A TvWallFavList response ends the indicator, updates its time label and merges
 * whichever of the channel and program lists are non-empty. It then shows either the empty state
 * or the content with the rebuilt list. Any other data leaves the screen as it is.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.TvWallFavList;

import java.util.List;

class UserFavResponseListener implements ControlCallback {
	
	/**
	 * True when the load was started by a pull, and only then is the pull indicator closed.
	 */
	final boolean refresh;
	final UserFavActivity activity;
	
	UserFavResponseListener(UserFavActivity activity, boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(ControlResponseBean response) {
		// A network error switches to the error state and ends a pull indicator, and no list is updated.
		if(response.isNetWorkError()){
			if (activity.programListView != null && this.refresh) {
				activity.programListView.onRefreshComplete();
			}
			activity.stateView.setViewState(MultiStateView.ViewState.ERROR);
		} else {
			if(response.getData() instanceof TvWallFavList){
				if (activity.programListView != null && this.refresh) {
					activity.programListView.onRefreshComplete();
					PtrUtil.updateLastUpdatedLabel(activity.programListView);
				}
    			TvWallFavList favList = (TvWallFavList)response.getData();
    			// An empty part is skipped, so this listener leaves the activity's page for that
    			// part untouched.
    			if (favList.channelDatas.list != null && !favList.channelDatas.list.isEmpty()) {
    				activity.handleChannelData(favList);
    			}
    			
    			if (favList.programDatas.list != null && !favList.programDatas.list.isEmpty()) {
    				activity.handleProgramData(favList);
    			}
    			
    			List<FavPageListItemBean> favItemList = FavPageListItemBean.getFavItemList(activity.channelPage, activity.programPage);
				// The combined list decides the state. With no channels and no programs the empty
				// state shows and the adapter keeps its old items.
				if (favItemList.isEmpty()) {
					activity.stateView.setViewState(MultiStateView.ViewState.EMPTY);
				} else {
					activity.stateView.setViewState(MultiStateView.ViewState.CONTENT);
					activity.adapter.setItems(favItemList);
				}
			} 
		}
	}

}
