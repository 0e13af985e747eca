/*
 * Handles the default channel list loaded for the create screen. It hides the progress dialog for
 * any response; on success it sorts the list in its natural order, stores it, shows it and scrolls
 * to the adapter's selected index.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.DefaultChannelList;

import java.util.Collections;
import java.util.List;

class ChannelListLoadCallback implements ControlCallback {

	final ChannelListCreateActivity activity;
	
	ChannelListLoadCallback(ChannelListCreateActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onResponse(ControlResponseBean resp) {
		// The dialog is dismissed before the status check, so a failed load does not leave it on
		// screen.
		activity.dismissProgress();
		if(resp.isOk()) {
			activity.defaultChannels = (List<DefaultChannelList.DefaultChannel>)resp.getData();
			Collections.sort(activity.defaultChannels);
			activity.notAddedAdapter.setChannels(activity.defaultChannels);
			activity.notAddedListView.setSelection(activity.notAddedAdapter.getSelectedIndex());
		}
	}

}
