/*
 * Long-press handler for the horizontal volume control. It reads the view's tag as a key name and
 * sends it through the fragment's sendKey, which drops it when no main remote code is loaded or
 * the tag is empty.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal.OnTwoKeyLongClickListener;

class BoxIrVolumeLongClickListener implements OnTwoKeyLongClickListener {
    final RemoteBoxIrFragment fragment;

    BoxIrVolumeLongClickListener(RemoteBoxIrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTwoKeyLongClickListener(View v) {
        String tag = (String) v.getTag();

        fragment.sendKey(tag);
    }
}
