/*
 * Relays clicks from the extension pad dialog to the owning fragment's onClick, so extension keys
 * use the same send path.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class ExtPadClickForwarder implements View.OnClickListener {
    final RemoterFragment owner;

    ExtPadClickForwarder(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.onClick(view);
    }
}
