/*
 * Forwards a long press on a two-key view to the STB screen's toTestKeyActivityByTagedView,
 * passing the pressed view itself.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView.OnTwoKeyLongClickListener;

class StbTwoKeyLongClickListener implements OnTwoKeyLongClickListener {
    final ChooseSTBBrokenKeyActivity activity;

    StbTwoKeyLongClickListener(ChooseSTBBrokenKeyActivity chooseSTBBrokenKeyActivity) {
        this.activity = chooseSTBBrokenKeyActivity;
    }

    @Override
    public void onTwoKeyLongClickListener(View view) {
        this.activity.toTestKeyActivityByTagedView(view);
    }
}
