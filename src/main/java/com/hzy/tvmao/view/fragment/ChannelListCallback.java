/*
 * Continues the lineup load that StbRemoteFragment2 starts for its bound remote. If there is a
 * lineup, it asks for program data with key code "0". If there is none, it reports the failure and
 * makes the pages interactive again.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.NetworkUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

class ChannelListCallback implements ControlCallback {
    final StbRemoteFragment2 owner;

    ChannelListCallback(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(ControlResponseBean responseData) {
        // Success is judged by the shared lineup cache, not by responseData; a null map and an
        // empty map both count as failure.
        if ((LineupManager.getInstance().getLineupCacheMap() == null || LineupManager.getInstance().getLineupCacheMap().isEmpty())) {
            // Offline, the failure passes silently; online, the toast tells the user to delete and
            // re-add the device.
            if (NetworkUtils.isConnected()) {
                DialogHelper.showToast("机顶盒的频道表未获取成功，请删除该设备重新添加");
            }
            // KeyCommandCallback normally rebinds the page listeners, but this path skips the
            // program fetch, so it rebinds them here.
            for (int i = 0; i < owner.pageFragments.size(); i++) {
                owner.pageFragments.get(i).bindListeners();
            }
            return;
        } else {
            owner.sendKeyCode("0");
        }
    }
}
