/*
 * Fetches the remote list for AreaController and wraps the API result in a bean. Any exception
 * makes execute return null instead of a bean.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

class RemoteListTask extends KeyedTask {
    final AreaController area;

    RemoteListTask(AreaController areaController, ControlCallback controlCallback, String key) {
        super(areaController, controlCallback, key);
        this.area = areaController;
    }

    @Override
    protected ControlResponseBean execute() {
        try {
            return new ControlResponseBean(ApiClient2.fetchRemoteList());
        } catch (Exception e) {
            return null;
        }
    }
}
