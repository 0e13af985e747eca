/*
 * Stores IrData loaded in the background for one candidate index into irDataCache and logs the
 * cache. Unlike ReplaceLoadCallback, it neither hides the loading indicator nor calls an
 * IrDataCallback.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData;

class ReplacePreloadCallback implements ControlCallback {
    final TestReplaceBrokenKeyActivity activity;
    final int index;

    ReplacePreloadCallback(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity, int i) {
        this.activity = testReplaceBrokenKeyActivity;
        this.index = i;
    }

    @Override
    public void onResponse(ControlResponseBean controlResponseBean) {
        IrData irData = (IrData) controlResponseBean.getData();
        // The slot index is fixed at construction, so preloads that finish out of order still land
        // in their own slots.
        this.activity.irDataCache.set(this.index, irData);
        AppLog.debug("preload finished:" + this.index);
        this.activity.logIrDatas();
    }
}
