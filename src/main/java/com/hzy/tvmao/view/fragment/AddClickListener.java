/*
 * Forwards clicks on the action bar's add button to the owning fragment's handleAddClick and
 * ignores its result.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final RemoterFragment owner;

    AddClickListener(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.handleAddClick(view)) {
        }
    }
}
