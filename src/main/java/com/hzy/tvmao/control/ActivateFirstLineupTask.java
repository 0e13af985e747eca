/*
 * Fetches the lineup list for a brand, area and sp, then downloads the first lineup's data and
 * makes it the current remote's lineup. The id is recorded on the IR controller, the channels are
 * stored in the database, and that device's cache is reloaded.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;

class ActivateFirstLineupTask extends KeyedTask {
    final LineupManager controller;
    final int areaId;
    final int brandId;
    final int spId;

    ActivateFirstLineupTask(LineupManager controller, ControlCallback callback,
                            String taskKey, int brandId, int areaId, int spId) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.brandId = brandId;
        this.areaId = areaId;
        this.spId = spId;
    }

    @Override
    protected ControlResponseBean execute() {

        LineupList lineupList = ApiClient2.fetchLineupList(brandId, areaId, spId).data;

        if (lineupList != null
                && lineupList.lineupList.size() > 0) {
            // Only the first entry is used; any other lineups in the list are ignored.
            int newLineupId = lineupList.lineupList.get(0).lid;
            ApiResult newRes = ApiClient2.fetchLineupData(newLineupId);
            if (newRes.data != null) {
                LineupData lineupData = (LineupData) newRes.data;
                Device remote = IrController.getInstance()
                        .getCurrentRemote();
                // These three steps all key on the current remote's type, so the code id, the
                // stored channels and the reloaded cache refer to the same device.
                IrController.getInstance()
                        .updateCodeId(remote.getType(), newLineupId);
                LineupDao2.getInstance().storeLineup(remote.getType(), newLineupId, lineupData.list);
                LineupManager.getInstance().reloadCacheForDevice(remote.getType());
            }
        }
        // Code 1 comes back whether or not a lineup was found or stored.
        return new ControlResponseBean(
                1);
    }
}
