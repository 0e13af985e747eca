/*
 * Handles the timer dialog's confirm button. It sets timerFlag, lets acManager act on the timer
 * through operateTimeing, redraws the dialog with updateTimerViews and has the StateCallback
 * reload. It then posts TimerDismissTask with a delay of 1000. That task closes this dialog only
 * if no +, −, held-button repeat or cancel has cleared timerFlag in the meantime.
 */
package com.hzy.tvmao.view.remote;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.view.widget.LongTextView;

class TimerOperateClickListener implements View.OnClickListener {
    final AcRemotePage page;
    final LongTextView upButton;
    final LongTextView downButton;
    final TextView tipText;
    final TextView displayTimeView;
    final TextView timeText;
    final TextView operateText;
    final Dialog dialog;

    TimerOperateClickListener(AcRemotePage page, LongTextView upButton, LongTextView downButton, TextView tipText,
                              TextView displayTimeView, TextView timeText, TextView operateText, Dialog dialog) {
        this.page = page;
        this.upButton = upButton;
        this.downButton = downButton;
        this.tipText = tipText;
        this.displayTimeView = displayTimeView;
        this.timeText = timeText;
        this.operateText = operateText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        page.timerFlag = true;
        page.acManager.operateTimeing();
        // The redraw comes after operateTimeing, so the dialog reads the timer state the command
        // just produced.
        page.updateTimerViews(upButton, downButton, tipText, displayTimeView, timeText, operateText);
        page.refreshAfterPower(false, false);
        UiHandler.postDelayed(new TimerDismissTask(this), 1000);
    }
}
