/*
 * Click handler that logs the vote poll event and opens VoteAddNewActivity through
 * AppStackManager. It passes the container fragment's program under the program data key.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.VoteAddNewActivity;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;

class VoteAddClickListener implements View.OnClickListener {

	final VoteContainerFragment fragment;

	VoteAddClickListener(VoteContainerFragment voteContainerFragment) {
		fragment = voteContainerFragment;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.votePollEvent);
		Bundle bundle = new Bundle();
		bundle.putSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY, fragment.program);
		AppStackManager.getInstance().startActivity(fragment.getActivity(), VoteAddNewActivity.class, bundle);
	}
}
