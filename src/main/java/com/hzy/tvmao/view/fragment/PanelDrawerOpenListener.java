/*
 * Sets the STB fragment's drawer handle to the shrink icon with the top background when the drawer
 * opens. Its close listener undoes this.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

class PanelDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final StbRemoteFragment fragment;

	PanelDrawerOpenListener(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDrawerOpened() {
		fragment.handleView.setImageResource(R.drawable.remoter_sdrawer_shrink);
		fragment.handleView.setBackgroundResource(R.drawable.remoter_sldrawer_top);
	}
}
