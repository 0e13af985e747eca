/*
 * Callback for loading more favorite programs. A TvWallFavList response is merged into the
 * activity's program page, and then the adapter receives a combined list built from both pages.
 * Responses holding other data change nothing.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.seldeno.app.data.TvWallFavList;

import java.util.List;

class UserFavProgramResponseListener implements ControlCallback {
	
	final UserFavActivity activity;
	
	UserFavProgramResponseListener(UserFavActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(ControlResponseBean response) {
		if(response.getData() instanceof TvWallFavList){
			TvWallFavList favList = (TvWallFavList)response.getData();
			activity.handleProgramData(favList);
			List<FavPageListItemBean> favItemList = FavPageListItemBean.getFavItemList(activity.channelPage, activity.programPage);
			activity.adapter.setItems(favItemList);
		}
	}

}
