/*
 * Runs on the UI handler one second after a retest tap and sets hasShownTip back to true, so
 * DebounceClickListener accepts taps again.
 */
package com.hzy.tvmao.view.activity;

class DebounceResetRunnable implements Runnable {
    final DebounceClickListener outer;

    DebounceResetRunnable(DebounceClickListener n) {
        outer = n;
    }

    @Override
    public void run() {
        outer.activity.hasShownTip = true;
    }
}
