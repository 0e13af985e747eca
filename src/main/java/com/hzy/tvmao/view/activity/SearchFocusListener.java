/*
 * Focus handler that turns search on while the channel name field has focus and off when it loses
 * focus. It does this by setting or clearing the "search" tag that SearchTextWatcher checks before
 * it queries.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final ChannelInfoEditorActivityV2 activity;

    SearchFocusListener(ChannelInfoEditorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.channelNameEdit.setTag("search");

        } else {
            activity.channelNameEdit.setTag(null);
        }
    }
}
