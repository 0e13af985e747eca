/*
 * Drawer-open listener: when the sliding drawer finishes opening, it brings the bottom panel to
 * its open state with animation.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.SlidingDrawerV2;

class StbDrawerOpenListener implements SlidingDrawerV2.OnDrawerOpenListener {
    final StbRemoteFragment2 owner;

    StbDrawerOpenListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onDrawerOpened() {
        owner.setPanelOpen(true);
    }
}
