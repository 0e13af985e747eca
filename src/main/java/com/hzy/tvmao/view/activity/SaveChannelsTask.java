/*
 * Saves the editor's channel list, then posts FinishAfterSaveTask through UiHandler, so closing
 * happens only after the save returns.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.UiHandler;

class SaveChannelsTask implements Runnable {

	final ChannelListEditorActivityV2 activity;
	
	SaveChannelsTask(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void run() {
		activity.saveChannelList();
		UiHandler.post(new FinishAfterSaveTask(SaveChannelsTask.this));
	}

}
