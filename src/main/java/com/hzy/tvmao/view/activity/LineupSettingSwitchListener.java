/*
 * On click of the HD preference control, logs the statistics event, sets hdPrefChanged on the
 * activity and writes the checkbox state under the prefer-HD key in PrefStore.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;

class LineupSettingSwitchListener implements View.OnClickListener {

    final LineupSettingActivity activity;
    
    LineupSettingSwitchListener(LineupSettingActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 使用统计
        AnalyticsUtils.logSimpleEvent(StatKeys.chChtbHdPrefEvent);

        activity.hdPrefChanged = true;
        // The stored value mirrors the checkbox as read at the moment of the click: checked stores
        // true, unchecked stores false.
        if (activity.preferHdCheckBox.isChecked()) {
            PrefStore.getInstance().putBoolean(
                    PrefKeys.lineupSettingPreferHdKey, true);
        } else {
            PrefStore.getInstance().putBoolean(
                    PrefKeys.lineupSettingPreferHdKey, false);
        }
    }

    
}
