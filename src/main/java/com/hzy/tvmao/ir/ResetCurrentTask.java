/*
 * Rebuilds the IrController cache, then reads the bound device id from preferences; only when none
 * is saved (-1) does it ask LineupManager to ensure default channels, passing that -1 and false.
 * It returns no response bean.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.ControlAction;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.PrefStore;

class ResetCurrentTask extends ControlAction {
    final IrController controller;

    ResetCurrentTask(IrController controller, ControlCallback cb) {
        super(controller, cb);
        this.controller = controller;
    }

    @Override
    protected ControlResponseBean perform() {
        IrController.getInstance().initCache();
        int curDid = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
        if (curDid == -1) {
            LineupManager.getInstance().ensureDefaultChannels(curDid, false);
        }
        return null;
    }
}
