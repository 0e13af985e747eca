/*
 * Deletes the swiped row from the database and the list once the slide-out animation finishes,
 * using the position captured by ChannelTouchListener.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.utils.ui.AnimationCallback;

class SwipeDeleteListener implements AnimationCallback {
    final ChannelTouchListener parent;

    SwipeDeleteListener(ChannelTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationComplete() {
        parent.adapter.removeChannel(parent.position);
    }
}
