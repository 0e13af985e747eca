/*
 * Loads the given remote's IR data when the task's perform() step runs and does nothing for a null
 * remote; it returns no response bean, and IrController.applyCodeAsync creates and starts it.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.control.ControlAction;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.device.RemoteItem;

class ApplyCodeTask extends ControlAction {
    final IrController controller;
    final RemoteItem remote;

    ApplyCodeTask(IrController controller, ControlCallback cb, RemoteItem remote) {
        super(controller, cb);
        this.controller = controller;
        this.remote = remote;
    }

    @Override
    protected ControlResponseBean perform() {
        if (this.remote != null) {
            this.remote.loadIrData();
        }
        return null;
    }
}
