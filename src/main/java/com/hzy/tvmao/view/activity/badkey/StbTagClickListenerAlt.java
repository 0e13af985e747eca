/*
 * A second click handler that sends a tagged view to the STB screen's
 * toTestKeyActivityByTagedView.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

class StbTagClickListenerAlt implements View.OnClickListener {
    final ChooseSTBBrokenKeyActivity activity;

    StbTagClickListenerAlt(ChooseSTBBrokenKeyActivity chooseSTBBrokenKeyActivity) {
        this.activity = chooseSTBBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toTestKeyActivityByTagedView(view);
    }
}
