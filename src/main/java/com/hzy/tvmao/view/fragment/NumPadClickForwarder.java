/*
 * Relays clicks from the number pad popup to the owning fragment's onClick, the same path used by
 * the panel buttons.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class NumPadClickForwarder implements View.OnClickListener {
    final RemoterFragment owner;

    NumPadClickForwarder(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.onClick(view);
    }
}
