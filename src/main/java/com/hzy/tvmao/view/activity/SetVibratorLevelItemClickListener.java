/*
 * Maps a picked row in the vibration-level list to a level, saves it and plays a sample vibration.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.utils.VibratorHelper;

class SetVibratorLevelItemClickListener implements AdapterView.OnItemClickListener {
    final SetVibratorLevelActivity activity;

    SetVibratorLevelItemClickListener(SetVibratorLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows map to levels in reverse order, as level = 4 - position; row 2, for example, gives
        // level 2. Any other row changes nothing but still vibrates.
        switch (position) {
            case 0:
                VibratorHelper.getInstance().setVibrateLevel(4);
                // originalLevel is kept in step with the new level.
                activity.originalLevel = 4;
                break;
            case 1:
                VibratorHelper.getInstance().setVibrateLevel(3);
                activity.originalLevel = 3;
                break;
            case 2:
                VibratorHelper.getInstance().setVibrateLevel(2);
                activity.originalLevel = 2;
                break;
            case 3:
                VibratorHelper.getInstance().setVibrateLevel(1);
                activity.originalLevel = 1;
                break;
        }
        VibratorHelper.getInstance().vibrateDefault();
    }
}
