/*
 * Collects the checked options of the current vote and submits them through the activity's vote
 * controller, with the activity as the callback.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ui.VoteItemView;

class VoteDetailSubmitListener implements View.OnClickListener {

	final VoteDetailActivity activity;

	VoteDetailSubmitListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is submitted until voteData has loaded.
		if (activity.voteData != null) {
			String votedIds = "";
			// Single-choice votes send only the id of the first checked option.
			if(!activity.voteData.multOption) {
				for(VoteItemView voteItemView : activity.voteItemViews) {
					if(voteItemView.isChecked()) {
						votedIds = "" + voteItemView.getItemData().id;
						break;
					}
				}
			} else {
				// Multi-choice joins all checked ids with commas and trims the trailing comma, so
				// checking 3 and 7 gives "3,7".
				StringBuilder idList = new StringBuilder();
				for(VoteItemView voteItemView : activity.voteItemViews) {
					if(voteItemView.isChecked()) {
						idList.append(voteItemView.getItemData().id).append(",");
					}
				}
				if(idList.length() > 0) {
					String options = idList.substring(0, idList.length() - 1);
					AppLog.error("multOptions selected : "+options);
					votedIds = options;
				}
			}
			// With nothing checked, votedIds is still the empty string when submitted.
			AnalyticsUtils.logSimpleEvent(StatKeys.tvDetailVoteEvent);
			activity.voteController.submitVote(activity.voteData.id, votedIds, activity);
		}
	}

}
