/*
 * Long-press handler for the volume two-key widget: the key view's tag is read as a key name and
 * sent through the fragment's remote controller.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView;

class VolumeLongClickListener implements TwoKeyView.OnTwoKeyLongClickListener {
    final StbRemoteFragment2 owner;

    VolumeLongClickListener(StbRemoteFragment2 stbRemoteFragment2) {
        super();
        owner = stbRemoteFragment2;
    }

    @Override
    public void onTwoKeyLongClickListener(View v) {
        // The tag is expected to hold a String key name; sendKey ignores null or empty ones.
        String keyName = (String) v.getTag();
        owner.sendKey(keyName);
    }
}
