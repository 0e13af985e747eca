/*
 * Downloads one remote that the server lists during a sync, saves it in the local IR store, and
 * records its area and sp ids in preferences under the new local id. If the device's lineup id is
 * valid, it binds that remote as the TV-wall device and posts a lineup fetch to the UI handler.
 * Otherwise it signals a remote list change. In every case it then lowers the owner's syncState by
 * one and reports it, which is how the sync counts down its pending downloads.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.bean.SyncDataBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.activity.SaveTestRemoterActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

import java.util.List;

class AddDeviceTask implements Runnable {


    final RemoteSyncManager owner;
    final SyncDataBean device;
    final LineupManager progress;

    AddDeviceTask(RemoteSyncManager remoteSyncManager, SyncDataBean syncDataBean, LineupManager lineupManager) {
        this.owner = remoteSyncManager;
        this.progress = lineupManager;
        this.device = syncDataBean;
    }

    @Override
    public void run() {

        ApiResult rr = ApiClient2.getRemoterById(device.getRid() + "");
        IrDataList irDataList = (IrDataList) rr.data;
        List<IrData> remoters = irDataList == null ? null : irDataList.getIrDataList();
        if(remoters != null && !remoters.isEmpty()) {
            IrData remoter = remoters.get(0);
            // Only the first IrData returned is stored, and the id this call returns is the local
            // key that the preference entries below are built on.
            int id = IrController.getInstance().insertRemoteFull(remoter, device.getRemoteName(), device.getBrandName(),
                    device.getLineupId(), device.getDeviceType(), device.getBrandId(), null);

            if(device.getDeviceType() == 52) {
                SaveTestRemoterActivity.createDefaultPrograms(id);
            }

            // store the area and sp id of the new remote locally
            PrefStore.getInstance().putInt(PrefKeys.areaIdKey + id, device.getAreaId());
            PrefStore.getInstance().putInt(PrefKeys.spIdKey + id, device.getSpId());

            AppLog.debug("新增设备："+id);

            if(device.isValidLineupId()){

                PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, id);
                UiHandler.post(new FetchAddedDeviceLineupTask(this, id));
            }else {
                RemoteSyncManager.stateHandler.notifySyncReset();
            }
        }

        // This also runs when the server sent no remoter, so each AddDeviceTask lowers the count
        // that SyncResponseHandler set by exactly one.
        owner.syncState -= 1;
        owner.notifyStateChanged();
    }
}
