/*
 * Runs once after layout to centre the minute label against hourPicker. The picker's height is
 * only known after layout.
 */
package com.hzy.tvmao.view.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class MinuteLabelCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ChooseTimeDialog dialog;

    MinuteLabelCenterListener(ChooseTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.minuteLabel.getLayoutParams();
        int h1 = dialog.hourPicker.getHeight() / 2;
        int h2 = dialog.minuteLabel.getHeight() / 2;
        // The margin is half the picker height minus half the label height. For example, heights
        // of 300 and 41 give 150 − 20 = 130, because integer division drops the odd pixel.
        params.topMargin = h1 - h2;
        dialog.minuteLabel.setLayoutParams(params);
        ViewTreeObserver obs = dialog.hourPicker.getViewTreeObserver();
        // The listener detaches after its first call, so the margin change does not run again on
        // each later layout pass.
        obs.removeGlobalOnLayoutListener(this);
    }
}
