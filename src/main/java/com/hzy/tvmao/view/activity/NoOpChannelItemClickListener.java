/*
 * Item click handler for the create screen's channel list that does nothing, so tapping a row has
 * no effect beyond what the row itself handles.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NoOpChannelItemClickListener implements OnItemClickListener {

	final ChannelListCreateActivity activity;
	
	NoOpChannelItemClickListener(ChannelListCreateActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	}
	
}
