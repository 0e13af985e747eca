/*
 * Clears the editor's search box by setting its text to empty, which fires any text watcher
 * attached to it.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ClearSearchClickListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	
	ClearSearchClickListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchEditText.setText("");
	}

}
