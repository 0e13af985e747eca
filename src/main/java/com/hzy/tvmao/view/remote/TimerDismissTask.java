package com.hzy.tvmao.view.remote;

/**
 * Delayed close of the timer dialog. It reads the page flag when it runs, not when it is posted.
 */
class TimerDismissTask implements Runnable {
    final TimerOperateClickListener clickListener;

    TimerDismissTask(TimerOperateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // close only if the timer wasn't changed or cancelled in the meantime
        if (clickListener.page.timerFlag) {
            clickListener.dialog.dismiss();
        }
    }
}
