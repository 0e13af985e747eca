/*
 * Saves a new remote binding: relinks the current device to the chosen bound device, tells
 * observers, then closes the screen.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.DeviceItem;

class RemoteSettingSaveListener implements View.OnClickListener {
    final RemoteSettingActivity activity;

    RemoteSettingSaveListener(RemoteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both fields are cast to DeviceItem, so any other type throws a ClassCastException before
        // anything is relinked.
        IrController.getInstance().relinkRemote((DeviceItem) activity.currentDevice, (DeviceItem) activity.bindDevice);
        // The event is sent after the relink, so listeners read the new link.
        NotificationCenter.getInstance().dispatchType(NotificationType.REMOTE_RELINKED);
        activity.finish();
    }
}
