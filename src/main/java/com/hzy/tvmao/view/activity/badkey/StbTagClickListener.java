/*
 * Sends a click on a tagged view to the STB screen's toTestKeyActivityByTagedView, which works
 * from that view.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

class StbTagClickListener implements View.OnClickListener {
    final ChooseSTBBrokenKeyActivity activity;

    StbTagClickListener(ChooseSTBBrokenKeyActivity chooseSTBBrokenKeyActivity) {
        this.activity = chooseSTBBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toTestKeyActivityByTagedView(view);
    }
}
