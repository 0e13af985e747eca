/*
 * Requests the sp list for an sp id and returns its spList with code 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.SpList;

class FetchSpListTask extends KeyedTask {
    final int spId;
    final AreaController dataController;

    FetchSpListTask(AreaController dataController, ControlCallback callback, String taskKey,
                    int spId) {
        super(dataController, callback, taskKey);
        this.dataController = dataController;
        this.spId = spId;
    }

    @Override
    protected ControlResponseBean execute() {
        ControlResponseBean result = null;
        try {

            ApiResult res = ApiClient2.fetchSpList(spId);

            // A null payload makes the spList read throw NullPointerException. That and any other
            // exception are swallowed, so the task returns null.
            result = new ControlResponseBean(
                    1, "",
                    ((SpList) res.data).spList);
        } catch (Exception e) {

        }

        return result;

    }
}
