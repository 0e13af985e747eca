/*
 * Runs once after layout to centre the second label against minutePicker, whose height is not
 * known before layout.
 */
package com.hzy.tvmao.view.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class SecondLabelCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ChooseTimeDialog dialog;

    SecondLabelCenterListener(ChooseTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.secondLabel.getLayoutParams();
        int h1 = dialog.minutePicker.getHeight() / 2;
        int h2 = dialog.secondLabel.getHeight() / 2;
        // For example, a 240 px picker and a 30 px label give 120 − 15 = 105.
        params.topMargin = h1 - h2;
        dialog.secondLabel.setLayoutParams(params);
        ViewTreeObserver obs = dialog.minutePicker.getViewTreeObserver();
        // Detaching here keeps the margin from being reapplied on every layout pass.
        obs.removeGlobalOnLayoutListener(this);
    }
}
