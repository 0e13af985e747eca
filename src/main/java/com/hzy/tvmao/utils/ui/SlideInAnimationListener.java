/*
 * Listener for the outgoing slide from AnimationUtils2. When that slide starts, it clears it and
 * starts a 500 ms slide of the same view from one parent width to the right back to its own
 * position. Repeat and end events are only logged.
 */
package com.hzy.tvmao.utils.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.hzy.tvmao.utils.AppLog;

final class SlideInAnimationListener implements Animation.AnimationListener {
    final View view;

    SlideInAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // X runs from +1 parent width to 0 with Y fixed: for a 1080 px parent the view enters from
        // 1080 px to the right.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnim.setDuration(500);

        // Clearing first stops the outgoing slide, so the entering slide is the one left running
        // on the view.
        view.clearAnimation();
        view.startAnimation(translateAnim);

        AppLog.debug("已经onAnimationStart");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AppLog.debug("已经onAnimationRepeat");
    }

    /**
     * Nothing happens at the end besides logging, and no completion callback exists on this path.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AppLog.debug("已经onAnimationEnd");
    }
}
