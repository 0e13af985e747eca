/*
 * Receives the interval picked in the time dialog and shows it on the SLR activity's interval
 * label using timeFormat. The raw Date is stored as that label's tag.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.view.dialog.OnTimeChosenListener;

import java.util.Date;

class IntervalTimeCallback implements OnTimeChosenListener {
    final IntervalTimeClickListener parent;

    IntervalTimeCallback(IntervalTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeChosen(Date time) {
        parent.activity.intervalText.setText(parent.activity.timeFormat.format(time));
        parent.activity.intervalText.setTag(time);
    }

}
