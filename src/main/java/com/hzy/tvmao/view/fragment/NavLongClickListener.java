/*
 * Long-press handler for the navigation pad that forwards only the navigate_left and
 * navigate_right tags to the fragment's sendKey. Long presses with any other tag are ignored.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.NavView.OnTwoKeyLongClickListener;

class NavLongClickListener implements OnTwoKeyLongClickListener {
    final RemoteBoxIrFragment fragment;

    NavLongClickListener(RemoteBoxIrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTwoKeyLongClickListener(View v) {
        if ("navigate_left".equals(v.getTag())
                || "navigate_right".equals(v.getTag())) {
            fragment.sendKey((String) v.getTag());
        }
    }
}
