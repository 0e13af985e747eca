/*
 * Takes focus away from the editor's search box on any touch of the watched view, and returns
 * false so the touch still goes through the view's normal handling.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SearchBoxTouchListener implements OnTouchListener {

	final ChannelListEditorActivityV2 activity;
	
	SearchBoxTouchListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.searchEditText.clearFocus();
		return false;
	}

}
