/*
 * Gets default channels through LineupManager.loadDefaultChannels, passing the area, sp and stb
 * ids plus the HD-preference and sort-by-name flags. It returns the list with code 1, or only the
 * API code when no list came back.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.DefaultChannelList;

class FetchFilteredChannelListTask extends KeyedTask {
    final int areaId;
    final int spId;
    final int stbId;
    final boolean hdPreferred;
    final boolean sortByName;
    final LineupManager controller;

    FetchFilteredChannelListTask(LineupManager controller, ControlCallback callback, String taskKey,
                                 int areaId, int spId, int stbId, boolean hdPreferred, boolean sortByName) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.areaId = areaId;
        this.spId = spId;
        this.stbId = stbId;
        this.hdPreferred = hdPreferred;
        this.sortByName = sortByName;
    }

    @Override
    protected ControlResponseBean execute() {
        ApiResult res = controller.loadDefaultChannels(areaId, spId, stbId, hdPreferred, sortByName);

        // Null res.data gives the result's code without a list.
        if (res.data == null) {
            return new ControlResponseBean(res.code);
        }
        // The cast expects a DefaultChannelList payload, and the list keeps whatever order
        // loadDefaultChannels gave it.
        return new ControlResponseBean(
                1, "",
                ((DefaultChannelList) res.data).list);
    }
}
