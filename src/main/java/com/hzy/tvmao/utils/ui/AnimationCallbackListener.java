/*
 * Adapts an Android Animation.AnimationListener to the package's AnimationCallback. Start and
 * repeat events are only logged. The end event is logged and then forwarded to the wrapped
 * callback, so callers get a single completion notice.
 */
package com.hzy.tvmao.utils.ui;

import android.view.animation.Animation;

import com.hzy.tvmao.utils.AppLog;

final class AnimationCallbackListener implements Animation.AnimationListener {
    /**
     * Must be non-null, because onAnimationEnd calls it without a check.
     */
    final AnimationCallback callback;

    AnimationCallbackListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AppLog.debug("已经onAnimationStart");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AppLog.debug("已经onAnimationRepeat");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppLog.debug("已经onAnimationEnd");
        // Runs after the debug log, once for each end event the animation reports.
        callback.onAnimationComplete();
    }
}
