/*
 * When the hint layout's animation ends, clears the shared pending hint key and posts a
 * HintViewHideRunnable to the UI handler to remove the highlight.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.view.widget.ReplaceBadKeyHintFrameLayout;

class HintAnimationListener implements ReplaceBadKeyHintFrameLayout.AnimationListener {
    final RemoterFragment owner;

    HintAnimationListener(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAnimationEnd(int i) {
        RemoterFragment.pendingHintKey = null;
        UiHandler.post(new HintViewHideRunnable(this));
    }
}
