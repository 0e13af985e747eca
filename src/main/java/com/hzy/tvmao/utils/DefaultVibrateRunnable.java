/*
 * Vibrates for VibratorHelper.vibrateLevel as it stands when the runnable runs, not when it is
 * posted.
 */
package com.hzy.tvmao.utils;

class DefaultVibrateRunnable implements Runnable {
    final VibratorHelper owner;

    DefaultVibrateRunnable( VibratorHelper owner) {
        this.owner = owner;
    }

    public void run() {
        owner.vibrator.vibrate(VibratorHelper.vibrateLevel);
    }
}
