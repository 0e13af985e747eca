/*
 * Saves the tapped key into whichever slot the adapter last recorded, then closes the replace
 * screen.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.data.IrData.IrKey;

class RemoteKeyClickListener implements View.OnClickListener {
    final RemoteKeyGridAdapter owner;
    final IrKey key;

    RemoteKeyClickListener(RemoteKeyGridAdapter owner, IrKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // The tag is set only through the adapter's onClick, so a click must have recorded a view
        // first; a non-String tag makes the tap do nothing.
        if (owner.currentView.getTag() instanceof String) {
            if (owner.activity.remoteInfo != null) {
                AnalyticsUtils.reportRemoteKey(owner.activity.remoteInfo.getRoomId());
            }
            owner.activity.keyController.saveKey((String) owner.currentView.getTag(), key);
            owner.activity.finish();
        }
    }
}
