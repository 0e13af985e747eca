/*
 * Timer task whose each run posts an empty message to its handler. The elapsed-time display is
 * then updated on the handler's thread, not the Timer thread.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Handler;

import java.util.TimerTask;

class ElapsedTickTask extends TimerTask {
    final Handler handler;
    final SlrTestClickListener owner;

    ElapsedTickTask(SlrTestClickListener slrTestClickListener, Handler handler) {
        owner = slrTestClickListener;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.sendEmptyMessage(0);
    }
}
