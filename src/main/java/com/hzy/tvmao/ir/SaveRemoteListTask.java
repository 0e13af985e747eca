/*
 * Writes the order of the given device list through DeviceDao.updateRanks and returns a response
 * bean built with 1; IrController.saveListAsync creates and starts it with the caller's callback.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.control.ControlAction;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.dao.DeviceDao;

import java.util.List;

class SaveRemoteListTask extends ControlAction {
    final IrController controller;
    final List devices;

    SaveRemoteListTask(IrController controller, ControlCallback cb, List devices) {
        super(controller, cb);
        this.controller = controller;
        this.devices = devices;
    }

    @Override
    protected ControlResponseBean perform() {
        DeviceDao.getInstance().updateRanks(this.devices);
        return new ControlResponseBean(1);
    }
}
