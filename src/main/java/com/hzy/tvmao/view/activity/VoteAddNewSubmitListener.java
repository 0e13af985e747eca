/*
 * Submit button on the new-vote screen. Each tap logs the send event. The vote is submitted, and
 * the second event is logged, only when the nickname helper returns false.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.seldeno.app.gionee.R;

class VoteAddNewSubmitListener implements View.OnClickListener {
	
	final VoteAddNewActivity activity;
	
	VoteAddNewSubmitListener(VoteAddNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.sendVoteEvent);
		// A true result skips the submit on this tap.
		if(!UserDialogHelper.getInstance()
    			.showNicknameDialogIfNeeded(activity,TmApp.getInstance().getResources().getString(R.string.text_voteadd_tip))){
			activity.submitVote();
			AnalyticsUtils.logSimpleEvent(StatKeys.tvDetailAdvertEvent);
		}
	}

}
