/*
 * Drawer-scroll listener for the TV fragment. Every callback is empty, so dragging the drawer does
 * nothing beyond what the drawer itself does.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawer;

class RemoteDrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener { 
	final RemoteTvFragment remoteFragment;

	RemoteDrawerScrollListener(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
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
