/*
 * Vibrates the helper's Vibrator for a fixed number of milliseconds, captured when the runnable
 * was created.
 */
package com.hzy.tvmao.utils;

class VibrateRunnable implements Runnable {
    final long duration;
    final VibratorHelper owner;

    VibrateRunnable( VibratorHelper owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    public void run() {
        owner.vibrator.vibrate(duration);
    }
}
