/*
 * Closes the timer dialog without calling acManager. It clears timerFlag first, so a
 * TimerDismissTask still waiting from a confirm finds nothing to do.
 */
package com.hzy.tvmao.view.remote;

import android.app.Dialog;
import android.view.View;

class TimerCancelClickListener implements View.OnClickListener {
    final AcRemotePage page;
    final Dialog dialog;

    TimerCancelClickListener(AcRemotePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        page.timerFlag = false;
        dialog.dismiss();
    }
}
