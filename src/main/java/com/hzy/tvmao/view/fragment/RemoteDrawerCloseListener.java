/*
 * Resets the TV fragment's drawer handle on close to the expand icon with no background. It shows
 * the number-pad button only when key data has loaded and has number keys.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

class RemoteDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final RemoteTvFragment remoteFragment;

	RemoteDrawerCloseListener(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
	}

	@Override
	public void onDrawerClosed() {
		remoteFragment.handleIcon.setImageResource(R.drawable.remoter_sdrawer_expand);
		remoteFragment.handleIcon.setBackgroundResource(0);
		// keyBinder stays null until RemoteKeysLoadedHandler runs. A drawer closed before then
		// leaves the number-pad button's visibility unchanged.
		if (remoteFragment.keyBinder != null && remoteFragment.keyBinder.hasNumberKey()) {
			remoteFragment.numpadButton.setVisibility(View.VISIBLE);
		}
	}
}
