/*
 * Reacts to a control response for the TV broken-key screen. It reads the activity's IR data from
 * remoteInfo, then has the activity load its keys on every response.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.IrData;

class TvControlCallback implements ControlCallback {
    final ChooseTvBrokenKeyActivity activity;

    TvControlCallback(ChooseTvBrokenKeyActivity chooseTvBrokenKeyActivity) {
        this.activity = chooseTvBrokenKeyActivity;
    }

    @Override
    public void onResponse(ControlResponseBean controlResponseBean) {
        IrData irData = this.activity.remoteInfo.getIrData();
        if (irData != null) {
        }
        this.activity.loadKeys();
    }
}
