/*
 * Click handler for the open button that toggles the bottom remote panel, with animation.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class PanelToggleListener implements View.OnClickListener {
    final StbRemoteFragment2 owner;

    PanelToggleListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // setPanelOpen keeps this tag in step: 0 means closed, so a tap opens; 1 means open, so a
        // tap closes.
        int tag = (Integer) view.getTag();
        if (tag == 0) {
            owner.setPanelOpen(true);
        } else {
            owner.setPanelOpen(false);
        }
    }
}
