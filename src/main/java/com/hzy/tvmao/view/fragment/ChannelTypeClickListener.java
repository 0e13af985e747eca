package com.hzy.tvmao.view.fragment;

import android.view.View;

/**
 * The channel-type button's tag is 0 while the type grid is closed: a tap opens it, the next
 * closes it.
 */
class ChannelTypeClickListener implements View.OnClickListener {
    final StbRemoteFragment2 fragment;

    ChannelTypeClickListener(StbRemoteFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Integer.valueOf(0).equals(v.getTag())) {
            fragment.expandMenu();
        } else {
            fragment.collapseMenu();
        }
    }
}
