package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * Cancel button, which leaves all handling to the activity's cancelAdd.
 */
class VoteAddNewCancelListener implements View.OnClickListener {
	
	final VoteAddNewActivity activity;
	
	VoteAddNewCancelListener(VoteAddNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addOptionView();
	}

}
