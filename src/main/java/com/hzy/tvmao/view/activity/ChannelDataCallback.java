/*
 * Receives the result of a keyword channel lookup started by CreateSearchWatcher and shows the
 * matches in the create screen's not-added list, reaching that activity through the watcher that
 * created it.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.ChannelData;

import java.util.List;

class ChannelDataCallback implements ControlCallback {

	final CreateSearchWatcher parent;
	
	ChannelDataCallback(CreateSearchWatcher _parent) {
		parent = _parent;
	}
	
	@Override
	public void onResponse(ControlResponseBean resp) {
		// Responses whose payload is not ChannelData are ignored, and the list stays as it was.
		if(resp.getData() instanceof ChannelData) {
			final ChannelData channelData = (ChannelData)resp.getData();
			final List<DefaultChannelList.DefaultChannel> channels = parent.activity.convertChannels(channelData);
			parent.activity.notAddedAdapter.setChannels(channels);
			// Clearing loaded makes LetterIndexListener skip letter jumps while search results are
			// shown.
			parent.activity.loaded = false;
		}
	}

}
