/*
 * Turns the spinner choice on the device chooser into a numeric device type and opens
 * LearnIRActivity with it in the "deviceType" bundle entry.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class LearnIRDeviceTypeClickListener implements View.OnClickListener {
    
    final LearnIRChooseDeviceActivity activity;
    
    LearnIRDeviceTypeClickListener(LearnIRChooseDeviceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int index;
        // Positions 0 to 3 map to 1 to 4, position 4 to 7 and position 5 to 6; any other position,
        // including -1 for no selection, gives 0.
        switch (activity.deviceTypeSpinner.getSelectedItemPosition()) {
        case 0:
            index = 1;
            break;
        case 1:
            index = 2;
            break;
        case 2:
            index = 3;
            break;
        case 3:
            index = 4;
            break;
        case 4:
            index = 7;
            break;
        case 5:
            index = 6;
            break;
        default:
            index = 0;
            break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("deviceType", index);
        AppStackManager.getInstance().startActivity(activity, LearnIRActivity.class,
                bundle);
    }

}
