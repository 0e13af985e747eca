/*
 * Handles the server reply to a favourite toggle on the channel guide screen. It clears the
 * activity's favBusy flag first and ignores replies for other tasks. On success it flips
 * epg.isfav, swaps the menu icon, shows a toast and dispatches a FAVORITE_CHANGED notification; on
 * failure it posts an error toast.
 */
package com.hzy.tvmao.view.activity;

import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class EpgFavoriteCallback implements ControlCallback {

    final EpgChannelActivity activity;
	final String channelId;
	
	EpgFavoriteCallback(EpgChannelActivity activity, String channelId) {
	    this.activity = activity;
		this.channelId = channelId;
	}
	
	@Override
	public void onResponse(ControlResponseBean bean) {
	    // Reset before the null check, so even a missing reply unlocks the favourite action again.
	    activity.favBusy = false;
		
		if (bean == null) {
			return;
		}
		
		String taskKey = bean.getTaskKey();
		if (UserApi.UPDATE_USER_FAV_EPG_ACTION.equals(taskKey)) {
			if (bean.isOk()) {
				// The current flag decides the direction: true means the request just removed the
				// favourite, false means it added one.
				if (activity.epg.isfav) {
					// 取消收藏
					DialogHelper.showToast("取消收藏");
					activity.favItem.setIcon(R.drawable.gn_collectionbutton_return);
				    activity.epg.isfav = false;
					// 发送收藏变更通知
					ChannelBean favChannel = new ChannelBean();
					favChannel.channelKey = String.valueOf(activity.channelId);
					favChannel.ctrid = activity.countryCode;
					// The channelId given to the constructor is parsed as a short; a non-numeric
					// value throws NumberFormatException.
					favChannel.channelId = Short.parseShort(channelId);
					NotificationEvent event = new NotificationEvent(
							NotificationType.FAVORITE_CHANGED, favChannel);
					
					NotificationCenter.getInstance().dispatch(event);
				} else {
				    DialogHelper.showToast("已收藏");
					activity.favItem.setIcon(R.drawable.gn_my_mycollectionbutton_already);
					activity.epg.isfav = true;
					// 发送收藏变更通知
					NotificationEvent event = new NotificationEvent(
							NotificationType.FAVORITE_CHANGED, "add");
					NotificationCenter.getInstance().dispatch(event);
				}
			} else {
				DialogHelper.postToast(activity,
						TmApp.getInstance().getResources().getString(
								R.string.text_epgchannel_collect_fail), Toast.LENGTH_SHORT);
			}
		}
	}
}
