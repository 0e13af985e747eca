/*
 * Drawer-scroll listener for the STB fragment. All four callbacks are empty, so starting, moving
 * or ending a drag does no work in the fragment.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawer;

class PanelDrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener { 
	final StbRemoteFragment fragment;

	PanelDrawerScrollListener(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStarted() {
	}

	@Override
	public void onScrollEnded() {
	}

	@Override
	public void onScroll(boolean toOpen) {
	}

	@Override
	public void onPreScrollStarted() {
	}
}
