/*
 * Downloads a lineup and stores its channels under a caller-chosen category id instead of the
 * current remote's type. It then reloads that device's cache and returns the raw ApiResult.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.LineupData;

class FetchLineupTask extends KeyedTask {
    final int lineupId;
    final LineupManager controller;
    final int deviceId;

    FetchLineupTask(LineupManager controller, ControlCallback callback,
                    String taskKey, int lineupId, int categoryId) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.lineupId = lineupId;
        // The constructor's categoryId is kept as deviceId and serves both as the storage key and
        // as the device whose cache is reloaded.
        this.deviceId = categoryId;

    }

    @Override
    protected ControlResponseBean execute() {

        ApiResult res = ApiClient2.fetchLineupData(lineupId);
        if (res.data != null) {
            AppLog.debug("save database");
            //存入数据库
            LineupDao2.getInstance().storeLineup(deviceId, lineupId, ((LineupData) res.data).list);
        }

        // The reload runs even when no data came back, so the cache reflects what is already
        // stored for this device.
        controller.reloadCacheForDevice(deviceId);
        return new ControlResponseBean(1, null,
                res);
    }
}
