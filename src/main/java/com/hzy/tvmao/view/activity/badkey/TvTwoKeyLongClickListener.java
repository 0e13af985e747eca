/*
 * Forwards a long press on a horizontal two-key view to the TV screen's
 * toTestKeyActivityByTagedView, passing the pressed view itself.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal.OnTwoKeyLongClickListener;

class TvTwoKeyLongClickListener implements OnTwoKeyLongClickListener {
    final ChooseTvBrokenKeyActivity activity;

    TvTwoKeyLongClickListener(ChooseTvBrokenKeyActivity chooseTvBrokenKeyActivity) {
        this.activity = chooseTvBrokenKeyActivity;
    }

    @Override
    public void onTwoKeyLongClickListener(View view) {
        this.activity.toTestKeyActivityByTagedView(view);
    }
}
