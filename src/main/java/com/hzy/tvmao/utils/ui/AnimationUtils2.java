/*
 * Static helpers that start horizontal slide animations on a view. Both methods build an
 * AnimationSet with one TranslateAnimation that moves the view left by a fraction of its parent's
 * width. The animation waits 50 ms and then runs for 500 ms. They differ only in distance and
 * listener. The first attaches SlideInAnimationListener, which starts an entering slide. The
 * second reports completion through an AnimationCallback.
 */
package com.hzy.tvmao.utils.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtils2 {

    @SuppressLint("ResourceAsColor")
    public static void startSlideAnimation(View grid) {
        AnimationSet animationSet = new AnimationSet(true);

        // Moves X from 0 to -1 parent width while Y stays at 0, so for a 1080 px parent the view
        // travels 1080 px left, fully out of the parent.
        TranslateAnimation translateAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
        translateAnim1.setDuration(500);
        translateAnim1.setStartOffset(50);
        // Whenever this listener's onAnimationStart runs, it replaces this animation with a
        // slide-in from the right.
        translateAnim1.setAnimationListener(new SlideInAnimationListener(grid));

        animationSet.addAnimation(translateAnim1);

        grid.startAnimation(animationSet);

    }

    public static void startSlideAnimationWithCallback(final View view, final AnimationCallback callback) {
        AnimationSet animationSet = new AnimationSet(true);

        // Only half the parent width: for a 1080 px parent the view shifts 540 px left.
        TranslateAnimation translateAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, -0.5f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
        translateAnim1.setDuration(500);
        translateAnim1.setStartOffset(50);
        // The caller's callback runs from onAnimationEnd, about 550 ms after the start (50 ms
        // offset plus 500 ms duration).
        translateAnim1.setAnimationListener(new AnimationCallbackListener(callback));

        animationSet.addAnimation(translateAnim1);

        view.startAnimation(animationSet);

    }

}
