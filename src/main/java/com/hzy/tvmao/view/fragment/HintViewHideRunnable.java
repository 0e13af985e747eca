/*
 * Removes the highlight from the hint layout's current hint view, if one exists, reaching the
 * fragment through the listener's owner field.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.utils.HighlightUtils;

class HintViewHideRunnable implements Runnable {
    final HintAnimationListener listener;

    HintViewHideRunnable(HintAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.owner.hintLayout.getCurHintView() != null) {
            HighlightUtils.unhighlight(listener.owner.hintLayout.getCurHintView());
        }
    }
}
