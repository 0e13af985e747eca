/*
 * Touch listener on the vote detail screen that hides the reply input on each finger-down. It
 * returns false, so the touched view still handles the event.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

class VoteDetailTouchListener implements View.OnTouchListener {
	
	final VoteDetailActivity activity;

	VoteDetailTouchListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.hideReplyInput(true, activity.replyType);
			break;
		default:
			break;
		}
		return false;
	}

}
