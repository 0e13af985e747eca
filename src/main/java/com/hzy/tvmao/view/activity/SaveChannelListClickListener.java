/*
 * On click it dismisses the create activity's progress dialog and clears the cached lineup. Under
 * keys suffixed with that activity's device id, it marks the lineup edited and resets the auto-add
 * number to 0.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.utils.PrefStore;

class SaveChannelListClickListener implements OnClickListener {

	final ChannelListCreateClickListener parent;
	
	SaveChannelListClickListener(ChannelListCreateClickListener _parent) {
		parent = _parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.progressDialog.dismiss();
		//清除频道表的本地缓存
		LineupManager.getInstance().clearLineupCache();
		//标记已经编辑过频道表
		PrefStore.getInstance().putBoolean(PrefKeys.lineupEditedKey + parent.activity.deviceId, true);
		//清除自动匹配时的频道编号
		PrefStore.getInstance().putInt(PrefKeys.autoAddNumberKey + parent.activity.deviceId, 0);
	}

}
