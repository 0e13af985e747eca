/*
 * Turns vibration on or off by level: checked sets level 3 and unchecked sets level 1.
 */
package com.hzy.tvmao.view.activity;

import android.widget.CompoundButton;

import com.hzy.tvmao.utils.VibratorHelper;

class SettingVibratorCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingVibratorCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            VibratorHelper.getInstance().setVibrateLevel(3);
        } else {
            VibratorHelper.getInstance().setVibrateLevel(1);
        }
    }
}
