/*
 * Consumes long presses on the settings button by returning true, so no other long-click handling
 * follows.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class SettingLongClickListener implements View.OnLongClickListener {
    final RemoterFragment owner;

    SettingLongClickListener(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
