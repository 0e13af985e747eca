/*
 * Downloads one lineup by id and stores its channels under the current remote's type. It then
 * reloads that device's cache and returns the raw ApiResult as the payload.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.LineupData;

/**
 * 根据lineupId获取节目单
 */
class FetchCurrentLineupTask extends KeyedTask {
    final int lineupId;
    final LineupManager controller;

    FetchCurrentLineupTask(LineupManager controller, ControlCallback callback,
                           String taskKey, int lineupId) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.lineupId = lineupId;
    }

    @Override
    protected ControlResponseBean execute() {

        ApiResult res = ApiClient2.fetchLineupData(lineupId);
        if (res.data != null) {
            AppLog.debug("save database");
            //存入数据库
            int categoryId = IrController.getInstance().getCurrentRemote().getType();
            LineupDao2.getInstance().storeLineup(categoryId, lineupId, ((LineupData) res.data).list);
        }

        // The reload runs even when no data came back, refreshing the cache from whatever is
        // already stored.
        controller.reloadCacheForDevice(IrController.getInstance().getCurrentRemote().getType());
        return new ControlResponseBean(1, null,
                res);
    }
}
