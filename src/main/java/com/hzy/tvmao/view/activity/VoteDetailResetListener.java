/*
 * Switches the reply box back to a plain comment by setting replyType to 0 and showing the input
 * with no target comment.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class VoteDetailResetListener implements View.OnClickListener {
	
	final VoteDetailActivity activity;

	VoteDetailResetListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.replyType = 0;
		activity.showReplyInput(activity.replyType, null);
	}

}
