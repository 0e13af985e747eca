/*
 * Handles a row's add button by opening ChannelInfoEditorActivityV2 for that row's channel,
 * started from the editor activity through the app's stack manager.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;

class OpenChannelInfoClickListener implements OnClickListener {

	final ChannelListEditAdapter adapter;
	final ChannelBean channel;
	
	OpenChannelInfoClickListener(ChannelListEditAdapter _adapter, ChannelBean _channel) {
		adapter = _adapter;
		channel = _channel;
	}
	
	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chOpAddEvent);
		Bundle bundle = new Bundle();
		// The key channelInfo must match the key the opened activity reads.
		bundle.putSerializable("channelInfo", channel);
		AppStackManager.getInstance().startActivity(adapter.activity, ChannelInfoEditorActivityV2.class, bundle);
	}

}
