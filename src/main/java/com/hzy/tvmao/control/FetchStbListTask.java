/*
 * Requests the stb list for a brand id and returns its stbList with code 1, or null if anything
 * fails.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.StbList;

class FetchStbListTask extends KeyedTask {
    final int brandId;
    final AreaController dataController;

    FetchStbListTask(AreaController dataController, ControlCallback callback, String taskKey,
                     int brandId) {
        super(dataController, callback, taskKey);
        this.dataController = dataController;
        this.brandId = brandId;
    }

    @Override
    protected ControlResponseBean execute() {
        ControlResponseBean result = null;
        try {

            ApiResult res = ApiClient2.fetchStbList(brandId);

            // The cast to StbList and the stbList read throw on a null or wrongly typed payload.
            // The catch below swallows the exception and leaves result null.
            result = new ControlResponseBean(
                    1, "",
                    ((StbList) res.data).stbList);
        } catch (Exception e) {

        }

        return result;

    }
}
