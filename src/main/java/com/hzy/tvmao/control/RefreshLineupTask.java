/*
 * Reloads LineupManager's cache for the given index, first ensuring default channels when the
 * index is -1. Unlike the keyed tasks, it runs without a task key and returns no bean.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

class RefreshLineupTask extends ControlAction {
    final int selectedIndex;
    final LineupManager controller;

    RefreshLineupTask(LineupManager controller, ControlCallback callback,
                      int selectedIndex) {
        super(controller, callback);
        this.controller = controller;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected ControlResponseBean execute() {
        if (selectedIndex == -1) {
            controller.ensureDefaultChannels(selectedIndex, false);
        }
        controller.reloadCacheForDevice(selectedIndex);

        return null;
    }

}
