/*
 * Fetches learn data for a brand code, model code and remote type, and stores its lineup channels
 * under the current remote's type. It also records the returned area and sp ids in preferences for
 * that type.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.LearnData;

class FetchLearnDataTask extends KeyedTask {
    final String brandCode;
    final String modelCode;
    final LineupManager controller;
    final String remoteType;

    FetchLearnDataTask(LineupManager controller, ControlCallback callback,
                       String taskKey, String brandCode, String modelCode, String remoteType) {
        super(controller, callback, taskKey);
        this.controller = controller;
        this.brandCode = brandCode;
        this.modelCode = modelCode;
        this.remoteType = remoteType;
    }

    @Override
    protected ControlResponseBean execute() {

        ApiResult res = ApiClient2.fetchLearnData(brandCode, modelCode, remoteType);

        // Channels are stored only when the list is non-empty, yet the area and sp ids below are
        // saved for any non-null payload.
        if (res.data != null && !((LearnData) res.data).list.isEmpty()) {
            LineupDao2.getInstance().storeLineup(IrController.getInstance().getCurrentRemote().getType(),
                    ((LearnData) res.data).lid, ((LearnData) res.data).list);
        }

        if (res.data != null) {
            // The key is the prefix plus the remote type; for example, type 2 gives "OP_AREAID2",
            // so each device type keeps its own ids.
            PrefStore.getInstance().putInt(PrefKeys.areaIdKey + IrController.getInstance().getCurrentRemote().getType(), ((LearnData) res.data).areaId);
            PrefStore.getInstance().putInt(PrefKeys.spIdKey + IrController.getInstance().getCurrentRemote().getType(), ((LearnData) res.data).spId);
        }

        return new ControlResponseBean(
                1);
    }
}
