/*
 * Handles a row's delete button. It logs the event and asks the activity to show the delete dialog
 * for that row's channel; removal itself is not done here.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;

class DeleteChannelClickListener implements OnClickListener {

	final ChannelListEditAdapter adapter;
	final ChannelBean channel;
	
	DeleteChannelClickListener(ChannelListEditAdapter _adapter, ChannelBean _channel) {
		adapter = _adapter;
		channel = _channel;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chOpDelEvent);
		adapter.activity.showDeleteDialog(channel);
	}
}
