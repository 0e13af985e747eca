/*
 * Runs on the UI handler after LineupSaveRunnable has saved the settings, then hides the loading
 * indicator and closes its activity.
 */
package com.hzy.tvmao.view.activity;

class LineupFinishRunnable implements Runnable {
    final LineupSaveRunnable parent;

    LineupFinishRunnable(LineupSaveRunnable saveRunner) {
        this.parent = saveRunner;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        parent.activity.finish();
    }
}
