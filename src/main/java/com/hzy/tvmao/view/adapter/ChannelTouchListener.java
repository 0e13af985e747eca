/*
 * Detects a leftward swipe on a saved-channel row. ACTION_DOWN stores the raw X in the adapter.
 * Each ACTION_MOVE recomputes the leftward distance and, once it exceeds 160 pixels, starts a
 * slide animation whose callback deletes the row.
 */
package com.hzy.tvmao.view.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hzy.tvmao.utils.ui.AnimationUtils2;

class ChannelTouchListener implements View.OnTouchListener {
    final ChannelListAdapter adapter;
    final RelativeLayout layout;
    final int position;

    ChannelTouchListener(ChannelListAdapter adapter, RelativeLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.touchDownX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                adapter.dragOffset = adapter.touchDownX - (int) event.getRawX();
                // Down at x=500 followed by a move to x=320 gives an offset of 180, which is above
                // 160.
                if (adapter.dragOffset > 160) {
                    AnimationUtils2.startSlideAnimationWithCallback(
                            layout, new SwipeDeleteListener(this));
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the row's click and long-click listeners
        // still receive it.
        return false;
    }
}
