/*
 * Confirm handler of the delete-remote dialog. It closes the dialog, deletes the remote's data
 * through IrController and announces REMOTE_DELETED. When the deleted remote was the one bound to
 * the TV wall, it rebinds the wall to IrController's first type-1 remote, or to -1 if there is
 * none, and announces BIND_REMOTE_CHANGED. The caller's listener runs last.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;

final class DeleteRemoteClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Device remote;
    /**
     * Carried unchanged as the payload of the BIND_REMOTE_CHANGED event.
     */
    final boolean checked;
    final View.OnClickListener listener;

    DeleteRemoteClickListener(Dialog dialog, Device remote, boolean checked, View.OnClickListener listener) {
        this.dialog = dialog;
        this.remote = remote;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closing happens before the null check, so a null remote still closes the dialog but
        // skips every other step, including the caller's listener.
        dialog.dismiss();
        if (remote != null) {
            // 删除这个遥控器数据
            IrController.getInstance().deleteRemote(remote.getType());
            // 发送遥控已删除的通知
            NotificationCenter.getInstance().dispatchType(NotificationType.REMOTE_DELETED);
            // 如果删除的遥控是绑定到Tv墙上的,就再绑定一个
            final int binddid = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);

            // The rebind path runs only for room 1 and a type that matches the stored binding. The
            // stored binding defaults to -1 when it is unset. Example: with a stored binding of 3,
            // deleting a room-1 remote of type 3 rebinds the wall, but deleting type 4 does not.
            if (remote.getRoomId() == 1 && remote.getType() == binddid) {
                // This lookup runs after deleteRemote has already been called for this remote.
                Device above_remote = IrController.getInstance().getFirstType1Remote();
                // With no remote left, -1 is stored, which is the same value the read above uses
                // as its default for "nothing bound".
                if (above_remote == null) {
                    PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, -1);
                } else {
                    PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, above_remote.getType());
                }

                // Sent only when the binding was rewritten, so a listener can refresh the TV wall.
                NotificationCenter.getInstance().dispatch(new NotificationEvent(NotificationType.BIND_REMOTE_CHANGED, checked));
            }

            // The caller is notified only after the deletion and any rebinding are finished.
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
