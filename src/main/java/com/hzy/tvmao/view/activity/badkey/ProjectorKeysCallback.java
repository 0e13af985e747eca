/*
 * Runs once a projector code is applied. It copies the remote's IrData into the activity and shows
 * its keys only when data exists. The numpad visibility is updated in both cases.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class ProjectorKeysCallback implements ControlCallback {
    final ChooseProjectorBrokenKeyActivity activity;

    ProjectorKeysCallback(ChooseProjectorBrokenKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        activity.irData = activity.remote.getIrData();
        if (activity.irData != null) {
            activity.showKeys(activity.irData.keys);
        }
        activity.updateNumpadVisibility();
    }

}
