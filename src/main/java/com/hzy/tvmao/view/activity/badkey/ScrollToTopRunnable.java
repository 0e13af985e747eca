/*
 * Returns the SLR activity's scroll view to offset 0,0 when run.
 */
package com.hzy.tvmao.view.activity.badkey;

class ScrollToTopRunnable implements Runnable {
    final ChooseSLRBrokenKeyActivity activity;

    ScrollToTopRunnable(ChooseSLRBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
