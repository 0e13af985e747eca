/*
 * Saves the lineup settings from the HD and auto checkboxes. It then posts LineupFinishRunnable to
 * the UI handler to hide the loading indicator and close the screen.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.UiHandler;

class LineupSaveRunnable implements Runnable {
    final LineupSettingActivity activity;

    LineupSaveRunnable(LineupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveSettings(activity.hdCheckBox.isChecked(), activity.autoCheckBox.isChecked());
        UiHandler.post(new LineupFinishRunnable(this));
    }
}
