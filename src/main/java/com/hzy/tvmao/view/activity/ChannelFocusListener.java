/*
 * Click handler that moves input focus to the channel list's search field; ChannelTouchListener is
 * its counterpart and clears that focus.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class ChannelFocusListener implements View.OnClickListener {
    final ChannelListActivity activity;

    ChannelFocusListener(ChannelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.requestFocus();
    }
}
