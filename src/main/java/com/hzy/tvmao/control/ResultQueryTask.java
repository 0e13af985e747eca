/*
 * Queries a result by key and builds the bean from the whole ApiResult. It starts through
 * ControlAction, without KeyedTask's network check.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class ResultQueryTask extends ControlAction {

    final UserApi owner;
    /**
     * This is the query argument. It is separate from taskKey, which names the task in the base
     * class.
     */
    final String key;

    ResultQueryTask(UserApi owner, ControlCallback callback, String taskKey, String key) {
        super(owner, callback, taskKey);
        this.owner = owner;
        this.key = key;
    }

    @Override
    protected ControlResponseBean request() {
        ApiResult<?> r = ApiClient2.queryResult(key);
        ControlResponseBean cr = new ControlResponseBean(r);
        return cr;
    }

}
