/*
 * Gives the editor's search box focus when the attached view is clicked, the counterpart of
 * SearchBoxTouchListener clearing it.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SearchFocusClickListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	
	SearchFocusClickListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchEditText.requestFocus();
	}
	
}
