/*
 * Requests, through ApiClient2, an area id for province, city and district ids, and wraps the
 * whole ApiResult in a ControlResponseBean.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;

class FetchAreaIdTask extends KeyedTask {
    final String provinceId;
    final String cityId;
    final String districtId;
    final AreaController dataController;

    FetchAreaIdTask(AreaController dataController, ControlCallback callback, String taskKey,
                    String provinceId, String cityId, String districtId) {
        super(dataController, callback, taskKey);
        this.dataController = dataController;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    @Override
    protected ControlResponseBean execute() {
        // The result starts as null, so an exception from the request, the log call or the
        // wrapping makes the task return null rather than a bean.
        ControlResponseBean result = null;
        try {

            ApiResult res = ApiClient2.fetchAreaId(provinceId, cityId, districtId);
            AppLog.debug("get areaid:" + res);
            result = new ControlResponseBean(res);

        } catch (Exception e) {

        }

        return result;

    }
}
