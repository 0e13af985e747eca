/*
 * Dismisses the dialog held by an UpdateCheckCallback. onError posts this with a 300 ms delay.
 */
package com.hzy.tvmao.view.dialog;

class DismissRunnable implements Runnable {

    final UpdateCheckCallback owner;

    DismissRunnable(UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.dialog.dismiss();
    }
}
