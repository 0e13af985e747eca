/*
 * Deletes one remote from the device editor: its row leaves the editor container and the IR
 * controller deletes it by type. If the deleted remote was the current one, the user is sent to
 * choose a new device when none remain. Otherwise the first remaining remote is removed from the
 * controller cache and the editor is marked as changed. A deviceRemoved notification is dispatched
 * in every case.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.navigation.AppStackManager;

import java.util.List;

class RemoteButtonDeleteClickListener implements View.OnClickListener {
    final RemoteDeviceEditorActivity activity;
    final Device item;
    final RelativeLayout layout;

    RemoteButtonDeleteClickListener(RemoteDeviceEditorActivity activity, RelativeLayout layout,
            Device item) {
        this.activity = activity;
        this.item = item;
        this.layout = layout;
    }

    @Override
    public void onClick(View clickedView) {
        activity.container.removeView(layout);
        IrController.getInstance().deleteRemote(item.getType());
        AppLog.debug("deleting ----------" + item.getDeviceId());
        // The current remote is read after deleteRemote, so the type check compares against what
        // the controller reports as current once the deletion is done.
        Device temp = IrController.getInstance().getCurrentRemote();
        if (temp != null && item.getType() == temp.getType()) {
            List<Device> list = IrController.getInstance().getRemoteList();
            // A null remote list is treated the same as an empty one.
            if (list == null || list.isEmpty()) {
                /* 前往选择电视品牌 */
                AppStackManager.getInstance().startActivity(activity, ChooseDeviceV2Activity.class);
            } else {
                // Example: with remotes of types 5 and 8 left, the one at index 0, type 5, is
                // removed from the cache, remoteChanged becomes true, and an analytics event is
                // logged.
                Device currentRemote = IrController.getInstance().getRemoteList().get(0);
                IrController.getInstance().removeFromCache(currentRemote.getType());
                activity.remoteChanged = true;
                AnalyticsUtils.logEvent(activity, StatKeys.remoteDelPlanEvent);
            }
        }
        NotificationCenter.getInstance().dispatchType(NotificationType.deviceRemoved);
    }
}
