/*
 * Opens the TV fragment's extended key pad when the ext-pad button is clicked, passing its grid
 * and no view.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class ExtPadClickListener implements View.OnClickListener {
	final RemoteTvFragment remoteFragment;

	ExtPadClickListener(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		remoteFragment.showExtPad(null, remoteFragment.extPad);
	}
}
