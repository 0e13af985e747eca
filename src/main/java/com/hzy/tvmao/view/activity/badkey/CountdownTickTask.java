/*
 * Timer task that posts an empty message to its handler on each run. The countdown work then runs
 * on the handler's thread instead of the Timer thread.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Handler;

import java.util.TimerTask;

class CountdownTickTask extends TimerTask {
    final Handler handler;
    final SlrTestClickListener owner;

    CountdownTickTask(SlrTestClickListener slrTestClickListener, Handler handler) {
        owner = slrTestClickListener;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.sendEmptyMessage(0);
    }
}
