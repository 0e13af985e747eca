/*
 * Callback for the default lineup fetch of a newly added device. On any response, including null,
 * it broadcasts LINEUP_CHANGED through NotificationCenter, and it does not inspect the response
 * itself.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;

class LineupFailedCallback implements ControlCallback {

    final FetchAddedDeviceLineupTask parent;

    LineupFailedCallback(FetchAddedDeviceLineupTask fetchAddedDeviceLineupTask) {
        this.parent = fetchAddedDeviceLineupTask;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        NotificationCenter.getInstance().dispatchType(NotificationType.LINEUP_CHANGED);
    }
}
