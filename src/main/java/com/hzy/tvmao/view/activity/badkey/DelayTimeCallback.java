/*
 * Receives the delay picked in the time dialog and shows it on the SLR activity's delay label via
 * timeFormat. It also keeps the raw Date as that label's tag.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.view.dialog.OnTimeChosenListener;

import java.util.Date;

class DelayTimeCallback implements OnTimeChosenListener {
    final DelayTimeClickListener parent;

    DelayTimeCallback(DelayTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeChosen(Date time) {
        parent.activity.delayText.setText(parent.activity.timeFormat.format(time));
        parent.activity.delayText.setTag(time);
    }

}
