/*
 * Repeats the scan-line animation for as long as the camera preview is running.
 */
package com.hzy.tvmao.view.activity;

import android.view.animation.Animation;

class ScanBarCodeAnimationListener implements Animation.AnimationListener {
    final ScanBarCodeActivity activity;

    ScanBarCodeAnimationListener(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Restarting on each end makes a loop; it stops at the first end after previewing becomes
        // false.
        if (activity.previewing) {
            activity.scanLineView.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
