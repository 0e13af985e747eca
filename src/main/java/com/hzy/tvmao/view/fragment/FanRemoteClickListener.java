/*
 * Click handler that opens the fan fragment's extra-key pad by passing its grid view to
 * showExtPad, with null as the first argument.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class FanRemoteClickListener implements View.OnClickListener {
	final FanRemoteFragment fragment;

	FanRemoteClickListener(FanRemoteFragment fanRemoteFragment) {
		fragment = fanRemoteFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showExtPad(null, fragment.extPadGridView);
	}
}
