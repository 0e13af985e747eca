/*
 * Runs once the SLR code is applied. It copies the remote's IrData into the activity and applies
 * key groups only when data exists. The key refresh and the numpad update run in both cases.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class SlrKeysCallback implements ControlCallback {
    final ChooseSLRBrokenKeyActivity activity;
    SlrKeysCallback(ChooseSLRBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        activity.irData = activity.remote.getIrData();
        if (activity.irData != null) {
            // show key groups
            activity.applyKeyGroup();
        }

        activity.refreshKeys();
        activity.updateNumpadVisibility();
    }

}
