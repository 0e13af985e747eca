package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

/**
 * Fetches the lineups of an operator in an area; the reply's data is the LineupList.
 */
class LineupListTask extends KeyedTask {
    final int spId;
    final int areaId;

    LineupListTask(LineupManager controller, ControlCallback callback, String taskKey, int spId, int areaId) {
        super(controller, callback, taskKey);
        this.spId = spId;
        this.areaId = areaId;
    }

    @Override
    protected ControlResponseBean execute() {
        return new ControlResponseBean(ApiClient2.fetchLineupList(spId, areaId));
    }
}
