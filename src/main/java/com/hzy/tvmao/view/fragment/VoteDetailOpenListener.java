/*
 * Item click handler that logs the vote list click event and reads the SimpleVote at the clicked
 * position from the adapter. It starts VoteDetailActivity with the vote under "DATA_KEY_VOTE" and
 * the container fragment's program under the program data key.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.VoteDetailActivity;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ObjectVoteList.SimpleVote;

class VoteDetailOpenListener implements AdapterView.OnItemClickListener {
	final VoteContainerFragment fragment;

	VoteDetailOpenListener(VoteContainerFragment voteContainerFragment) {
		fragment = voteContainerFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AnalyticsUtils.logSimpleEvent(StatKeys.voteListClickEvent);
		// The cast requires every adapter item to be a SimpleVote; any other type throws
		// ClassCastException.
		SimpleVote vote = (SimpleVote) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("DATA_KEY_VOTE", vote);
		bundle.putSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY, fragment.program);
		AppStackManager.getInstance().startActivity(fragment.getActivity(),
				VoteDetailActivity.class, bundle);
	}
}
