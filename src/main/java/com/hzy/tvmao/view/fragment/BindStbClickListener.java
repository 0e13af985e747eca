/*
 * Click handler for the bind view: a tap is handed to the owning fragment, which opens set-top box
 * selection.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class BindStbClickListener implements View.OnClickListener {
    final StbRemoteFragment2 owner;

    BindStbClickListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openChooseStb();
    }
}
