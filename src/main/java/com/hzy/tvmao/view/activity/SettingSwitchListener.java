/*
 * Saves the prefer-HD lineup setting each time the switch changes, storing the switch's new
 * checked state.
 */
package com.hzy.tvmao.view.activity;

import android.widget.CompoundButton;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.utils.PrefStore;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefStore.getInstance().putBoolean(PrefKeys.lineupSettingPreferHdKey, isChecked);
    }
}
