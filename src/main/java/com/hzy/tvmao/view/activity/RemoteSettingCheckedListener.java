/*
 * Maps the remote setting switch to a vibration level on the shared VibratorHelper: checked sets
 * level 3 and unchecked sets level 1. The activity reference is kept but not read.
 */
package com.hzy.tvmao.view.activity;

import android.widget.CompoundButton;

import com.hzy.tvmao.utils.VibratorHelper;

class RemoteSettingCheckedListener implements
        CompoundButton.OnCheckedChangeListener {
    final RemoteSettingActivity activity;

    RemoteSettingCheckedListener(RemoteSettingActivity activity) {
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
