/*
 * IrDataCallback that sends the loaded IrData through the activity only when refresh is true. With
 * false, the data is ignored here.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.seldeno.app.data.IrData;

class ReplaceRefreshCallback implements IrDataCallback {
    final TestReplaceBrokenKeyActivity activity;
    final boolean refresh;

    ReplaceRefreshCallback(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity, boolean refresh) {
        this.activity = testReplaceBrokenKeyActivity;
        this.refresh = refresh;
    }

    @Override
    public void onIrData(IrData irData) {
        if (this.refresh) {
            this.activity.sendIrData(irData);
        }
    }
}
