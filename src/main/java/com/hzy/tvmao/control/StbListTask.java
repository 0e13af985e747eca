/*
 * Fetches the set-top box list from the given address and port and returns code 1 with that list.
 * Any exception, such as one raised when the result carries no list, yields null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.StbList;

class StbListTask extends KeyedTask {
    final String address;
    final int port;
    final AreaController area;

    StbListTask(AreaController areaController, ControlCallback controlCallback, String key, String address, int port) {
        super(areaController, controlCallback, key);
        this.area = areaController;
        this.address = address;
        this.port = port;
    }

    @Override
    protected ControlResponseBean execute() {
        try {
            ApiResult fetchStbList = ApiClient2.fetchStbList(this.address, this.port);
            return new ControlResponseBean(1, "", ((StbList) fetchStbList.data).stbList);
        } catch (Exception e) {
            return null;
        }
    }
}
