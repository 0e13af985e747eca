/*
 * Applies a confirmed replacement candidate from its loaded IrData. It takes the first key and
 * picks the hint key for the remote screen. It then swaps the data into the current code, opens
 * RemoteMainActivity, posts ReplaceFinishedEvent and closes the test screen.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.RemoteMainActivity;
import com.hzy.tvmao.view.fragment.RemoterFragment;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class ApplyReplacementKeyCallback implements IrDataCallback {
    final ReplaceTestClickListener owner;

    ApplyReplacementKeyCallback(ReplaceTestClickListener replaceTestClickListener) {
        owner = replaceTestClickListener;
    }

    @Override
    public void onIrData(IrData irData) {
        // A null or empty key list only logs the sizes and returns, so the test screen stays open
        // and nothing is applied.
        if (irData.keys == null || irData.keys.size() <= 0) {
            AppLog.debug("irdata.keys:" + irData.keys + ",irdata.keys.size():" + (irData.keys != null ? irData.keys.size() : 0));
            return;
        }
        IrData.IrKey irKey = irData.keys.get(0);
        AppLog.debug("replace to fkey:" + irKey.fkey);
        // An empty fkey stops here with a toast, before any shared state is changed.
        if (StringUtils.isEmpty(irKey.fkey)) {
            DialogHelper.showToast("fkey is empty");
            return;
        }
        // A custom position set on the activity takes priority over the key's fkey as the hint
        // key.
        RemoterFragment.pendingHintKey = owner.activity.customPosition != null ? owner.activity.customPosition : irKey.fkey;
        IrController.getInstance().getCurrentCode().updateIrData(irData);
        AppStackManager.getInstance().startActivity(owner.activity, RemoteMainActivity.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReplaceFinishedEvent());
        owner.activity.finish();
    }
}
