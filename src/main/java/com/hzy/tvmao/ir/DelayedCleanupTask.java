/*
 * Deletes the stored lineup of a removed device, choosing the DAO by the device's room id: 52 uses
 * LineupDao, 1 uses LineupDao2, and any other id deletes nothing; IrController posts it 300 ms
 * after a delete.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.db.dao.LineupDao2;

class DelayedCleanupTask implements Runnable {
    final IrController controller;
    final Device device;
    final int deviceId;

    DelayedCleanupTask(IrController controller, Device device, int deviceId) {
        this.controller = controller;
        this.device = device;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        if (this.device.getRoomId() == 52) {
            LineupDao.getInstance().deleteByDeviceId(this.deviceId);
        } else if (this.device.getRoomId() == 1) {
            LineupDao2.getInstance().deleteLineup(this.deviceId);
        }
    }
}
