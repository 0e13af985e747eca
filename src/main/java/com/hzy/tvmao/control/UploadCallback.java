/*
 * When the upload reply arrives, whatever it says, this takes the last count off syncState and
 * reports the new value to the listener.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

class UploadCallback implements ControlCallback {
    final RemoteSyncManager owner;

    UploadCallback(RemoteSyncManager remoteSyncManager) {
        this.owner = remoteSyncManager;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        RemoteSyncManager remoteSyncManager = owner;
        remoteSyncManager.syncState -= 1;
        owner.notifyStateChanged();
    }
}
