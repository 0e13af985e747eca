/*
 * Forwards clicks on the action bar's left view to the owning fragment's handleLeftClick and
 * ignores the boolean it returns.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class ActionBarLeftClickListener implements View.OnClickListener {
    final RemoterFragment owner;

    ActionBarLeftClickListener(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.handleLeftClick(view)) {
        }
    }
}
