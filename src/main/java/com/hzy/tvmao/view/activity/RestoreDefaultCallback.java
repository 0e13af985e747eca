/*
 * Completes a restore of the default lineup. It hides the progress dialog for any response; on
 * success it clears the editor's edited flag, broadcasts a channel change and reloads the editor's
 * channels.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;

class RestoreDefaultCallback implements ControlCallback {

	final RestoreDefaultClickListener parent;
	
	RestoreDefaultCallback(RestoreDefaultClickListener _parent) {
		parent = _parent;
	}
	
	@Override
	public void onResponse(ControlResponseBean resp) {
		parent.activity.dismissProgress();
		if(resp.isOk()) {
			// Cleared because the list now matches the restored lineup.
			parent.activity.edited = false;
			//通知频道刷新
			NotificationCenter.getInstance().dispatch(NotificationType.CHANNEL_CHANGED);
			//重新加载频道列表
			parent.activity.reloadChannels();
		}
	}

}
