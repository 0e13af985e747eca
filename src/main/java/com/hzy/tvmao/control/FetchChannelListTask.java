/*
 * Calls ApiClient2.fetchDefaultChannels for an area id and stb id, and hands the caller either the
 * bare channel list or the API's code.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.DefaultChannelList;

/**
 * 获取频道列表
 */
class FetchChannelListTask extends KeyedTask {
    final int areaId;
    final int stbId;
    final LineupManager controller;

    FetchChannelListTask(LineupManager controller, ControlCallback callback,
                         String taskKey, int areaId, int stbId) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.areaId = areaId;
        this.stbId = stbId;
    }

    @Override
    protected ControlResponseBean execute() {
        // The area and stb ids are passed through as given; no local state or cache is consulted
        // first.
        ApiResult res = ApiClient2.fetchDefaultChannels(areaId, stbId);

        // Null res.data gives the result's code without a list. Otherwise the result is code 1
        // with the bare list.
        if (res.data == null) {
            return new ControlResponseBean(res.code);
        }
        // The payload is cast to DefaultChannelList, so any other non-null payload type throws
        // ClassCastException, which this method does not catch.
        return new ControlResponseBean(
                1, "",
                ((DefaultChannelList) res.data).list);
    }
}
