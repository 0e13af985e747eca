/*
 * Reacts to a control response for the STB broken-key screen. It reads the activity's IR data from
 * remoteInfo and then has the activity refresh its numeric pad. The response object passed in is
 * not read.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.IrData;

class StbControlCallback implements ControlCallback {
    final ChooseSTBBrokenKeyActivity activity;

    StbControlCallback(ChooseSTBBrokenKeyActivity chooseSTBBrokenKeyActivity) {
        this.activity = chooseSTBBrokenKeyActivity;
    }

    @Override
    public void onResponse(ControlResponseBean controlResponseBean) {
        IrData irData = this.activity.remoteInfo.getIrData();
        if (irData != null && irData.keys != null) {
        }
        // updateNumpadVisibility runs on every response, whether or not IR data is present.
        this.activity.updateNumpadVisibility();
    }
}
