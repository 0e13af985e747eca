/*
 * Handles a row's edit button. It logs the event and opens the activity's edit dialog, passing the
 * same channel object that getView bound to this row.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;

class EditChannelClickListener implements OnClickListener {
	
	final ChannelListEditAdapter adapter;
	final ChannelBean channel;
	
	EditChannelClickListener(ChannelListEditAdapter _adapter, ChannelBean _channel) {
		adapter = _adapter;
		channel = _channel;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chOpEditEvent);
		adapter.activity.showEditDialog(channel);
	}

}
