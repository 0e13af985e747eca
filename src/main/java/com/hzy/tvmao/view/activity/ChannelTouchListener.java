/*
 * Touch handler that takes focus away from the channel list's search field on any touch. It
 * returns false so the touched view still handles the event normally.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

class ChannelTouchListener implements View.OnTouchListener {
    final ChannelListActivity activity;

    ChannelTouchListener(ChannelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchEditText.clearFocus();
        return false;
    }
}
