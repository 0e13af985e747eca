/*
 * Switches the TV fragment's drawer handle to the shrink icon with the top background when the
 * drawer opens.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

class RemoteDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final RemoteTvFragment remoteFragment;

	RemoteDrawerOpenListener(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
	}

	@Override
	public void onDrawerOpened() {
		remoteFragment.handleIcon.setImageResource(R.drawable.remoter_sdrawer_shrink);
		remoteFragment.handleIcon.setBackgroundResource(R.drawable.remoter_sldrawer_top);
	}
}
