/*
 * Drawer-close listener: when the sliding drawer finishes closing, it brings the bottom panel to
 * its closed state with animation.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawerV2;

class StbDrawerCloseListener implements SlidingDrawerV2.OnDrawerCloseListener {
    final StbRemoteFragment2 owner;

    StbDrawerCloseListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onDrawerClosed() {
        owner.setPanelOpen(false);
    }
}
