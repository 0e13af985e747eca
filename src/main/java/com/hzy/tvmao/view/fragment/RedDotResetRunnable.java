/*
 * Turns the fragment's red signal dot back off; handleNotification posts it one second after
 * lighting the dot.
 */
package com.hzy.tvmao.view.fragment;

import com.seldeno.app.gionee.R;

class RedDotResetRunnable implements Runnable {
    final RemoterFragment owner;

    RedDotResetRunnable(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.redDot.setImageResource(R.drawable.light_off);
    }
}
