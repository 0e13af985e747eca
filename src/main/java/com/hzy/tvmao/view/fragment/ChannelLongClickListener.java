/*
 * Long-press handler for the channel two-key widget: the pressed key's tag is read as a key name
 * and sent through the fragment's bound remote.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView;

class ChannelLongClickListener implements TwoKeyView.OnTwoKeyLongClickListener {
    final StbRemoteFragment2 owner;

    ChannelLongClickListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onTwoKeyLongClickListener(View v) {
        // The tag is expected to hold a String key name; sendKey drops null or empty names.
        String keyName = (String) v.getTag();
        owner.sendKey(keyName);
    }
}
