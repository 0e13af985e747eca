/*
 * Runs LineupManager.saveFirstLineup for a remote id and key code as a keyed task, then reports
 * code 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

class ApplySettingTask extends KeyedTask {
    final LineupManager controller;
    final int keyCode;
    final int remoteId;

    ApplySettingTask(LineupManager controller, ControlCallback callback,
                     String taskKey, int remoteId, int keyCode) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.remoteId = remoteId;
        this.keyCode = keyCode;
    }

    @Override
    protected ControlResponseBean execute() {
        controller.saveFirstLineup(remoteId, keyCode);
        // No outcome from saveFirstLineup is passed on; the code is 1 on every return.
        return new ControlResponseBean(
                1);
    }
}
