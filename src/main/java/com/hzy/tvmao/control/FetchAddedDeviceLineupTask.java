/*
 * Fetches the lineup for a device that AddDeviceTask has just added, and runs on the UI handler. A
 * lineup id other than -123 is fetched by index through the parent's LineupManager. With -123, a
 * default lineup for the area is fetched only when the brand id is -1235; otherwise nothing
 * happens.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.utils.AppLog;

class FetchAddedDeviceLineupTask implements Runnable {

    final AddDeviceTask parent;
    final int localId;

    FetchAddedDeviceLineupTask(AddDeviceTask addDeviceTask, int localId) {
        this.parent = addDeviceTask;
        this.localId = localId;
    }

    @Override
    public void run() {
        AppLog.debug("获取lineup："+parent.device.getLineupId());
        if(-123 != parent.device.getLineupId()) {
            parent.progress.fetchLineupDataByIndex(localId, parent.device.getLineupId(), new LineupAddedCallback(this));
            return;
        }

        int areaId = parent.device.getAreaId();
        if(parent.device.getBrandId() == -1235) {
            LineupManager.getInstance().fetchDefaultLineup(areaId, 0, localId, true, true, new LineupFailedCallback(this));
        }
    }
}
