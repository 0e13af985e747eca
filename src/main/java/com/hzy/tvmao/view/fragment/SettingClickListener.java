/*
 * On a settings click, lets the fragment's handleSettingClick run but ignores its result. It then
 * reports the current remote's room id to analytics, or -1 when there is no current remote, and
 * starts RemoteSettingActivity through AppStackManager.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.RemoteSettingActivity;

class SettingClickListener implements View.OnClickListener {
    final RemoterFragment owner;

    SettingClickListener(RemoterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // The settings screen opens whatever this returns; AcRemoteFragment2's override also
        // reports its own panel event first.
        if (owner.handleSettingClick(view)) {
        }
        Device currentRemote = IrController.getInstance().getCurrentRemote();
        AnalyticsUtils.reportPanelSet(currentRemote == null ? -1 : currentRemote.getRoomId());
        AppStackManager.getInstance().startActivity(owner.getActivity(), RemoteSettingActivity.class);
    }
}
