/*
 * Runnable posted by DialogHelper.postToast. It keeps a single visible toast by cancelling the one
 * held in DialogHelper.currentToast, then building, storing and showing a new toast.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;

/**
 * It holds the context, message and duration captured at post time and uses them when run.
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final String msg;
    final int duration;

    ToastRunnable(final Context context, final String msg, final int duration) {
        super();
        this.context = context;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public void run() {
        // On the first toast currentToast is null, so there is nothing to cancel.
        if (DialogHelper.currentToast != null) {
            DialogHelper.currentToast.cancel();
        }
        // Stored before show, so the next ToastRunnable can cancel this toast.
        DialogHelper.currentToast = DialogHelper.makeToast(context, msg, duration);
        DialogHelper.currentToast.show();
    }
}
