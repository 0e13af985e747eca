/*
 * Forwards a long press on a two-key view to the AV screen's handleName, using the view's tag as
 * the key name. The tag must be a String or null, or the cast throws.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView.OnTwoKeyLongClickListener;

class AvTwoKeyLongClickListener implements OnTwoKeyLongClickListener {
    final ChooseAVBrokenKeyActivity activity;

    AvTwoKeyLongClickListener(ChooseAVBrokenKeyActivity chooseAVBrokenKeyActivity) {
        this.activity = chooseAVBrokenKeyActivity;
    }

    @Override
    public void onTwoKeyLongClickListener(View view) {
        this.activity.handleName((String) view.getTag());
    }
}
