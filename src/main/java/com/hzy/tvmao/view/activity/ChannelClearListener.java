/*
 * Click handler that empties the channel list's search field and leaves any reaction to the new
 * empty text to that field's own listeners.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class ChannelClearListener implements View.OnClickListener {
    final ChannelListActivity activity;

    ChannelClearListener(ChannelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
    }
}
