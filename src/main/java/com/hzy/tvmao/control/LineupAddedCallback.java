/*
 * Runs when the lineup fetch for a newly added device responds, whatever the response holds, and
 * posts a remote list change through the shared SyncStateHandler so that views reload.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AppLog;

class LineupAddedCallback implements ControlCallback {

    final FetchAddedDeviceLineupTask parent;

    LineupAddedCallback(FetchAddedDeviceLineupTask fetchAddedDeviceLineupTask) {
        this.parent=fetchAddedDeviceLineupTask;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        AppLog.debug("新增频道表："+parent.parent.device.getLineupId());
        RemoteSyncManager.stateHandler.notifySyncReset();
    }
}
