package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * Add-option button, which leaves all handling to the activity's addOptionView.
 */
class VoteAddOptionListener implements View.OnClickListener {
	
	final VoteAddNewActivity activity;
	
	VoteAddOptionListener(VoteAddNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addOptionView();
	}

}
