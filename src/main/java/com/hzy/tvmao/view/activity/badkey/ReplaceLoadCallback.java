/*
 * Completes a foreground candidate load. It hides the loading indicator and stores the returned
 * IrData in irDataCache at the index it was built for. It then passes the data to the optional
 * IrDataCallback and logs the cache.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData;

class ReplaceLoadCallback implements ControlCallback {
    final IrDataCallback callback;
    final int index;
    final TestReplaceBrokenKeyActivity activity;

    ReplaceLoadCallback(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity, int i, IrDataCallback irDataCallback) {
        this.activity = testReplaceBrokenKeyActivity;
        this.index = i;
        this.callback = irDataCallback;
    }

    @Override
    public void onResponse(ControlResponseBean controlResponseBean) {
        this.activity.hideLoading();
        IrData irData = (IrData) controlResponseBean.getData();
        // The index is fixed at construction, so each response fills its own slot whatever the
        // order of arrival.
        this.activity.irDataCache.set(this.index, irData);
        AppLog.debug("cur add:" + this.index);
        // With a null callback, the data is only cached.
        if (this.callback != null) {
            this.callback.onIrData(irData);
        }
        this.activity.logIrDatas();
    }
}
