/*
 * Validates the remote name, then either saves a new remote or renames an existing one. A deviceId
 * of -1 means a new remote; any other value identifies the stored device to rename.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class SaveTestRemoterSaveListener implements View.OnClickListener {
    final SaveTestRemoterActivity activity;

    SaveTestRemoterSaveListener(SaveTestRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty names are rejected first, then names longer than 22 characters; a 23-character
        // name shows the length toast and nothing is saved.
        if (TextUtils.isEmpty(activity.nameEdit.getText())) {
            DialogHelper.showToastResource(R.string.remote_name_not_null);
        } else if (activity.nameEdit.getText().toString().length() > 22) {
            DialogHelper.showToastResource(R.string.edit_remote_name_length);
        } else {
            // For a new remote, a name already present in the device table is refused. Otherwise
            // the save is reported, with the rid or -1 when there is no IR data, and saving is
            // handed to the activity; this branch does not close the screen itself.
            if (-1 == activity.deviceId) {
                if (DeviceDao.getInstance().exists(activity.nameEdit.getText().toString())) {
                    DialogHelper.showToastResource(R.string.device_exists);
                } else {
                    AnalyticsUtils.reportRemoteSaved(activity.brandType, null != activity.irData ? activity.irData.rid : -1);
                    activity.saveRemoter(activity.irData);
                }
            } else {
                // An unchanged name skips all checks and just closes the screen. A changed name
                // that is already taken returns early, so the screen stays open for another try.
                if (!activity.nameEdit.getText().toString().equals(activity.deviceName)) {
                    if (DeviceDao.getInstance().exists(activity.nameEdit.getText().toString())) {
                        DialogHelper.showToastResource(R.string.device_exists);
                        return;
                    } else {
                        // The rename event is sent before the rename call, and the name-changed
                        // event, which carries the new name, is sent after it.
                        NotificationCenter.getInstance().dispatchType(NotificationType.REMOTE_RENAMED);
                        IrController.getInstance().renameRemote(activity.nameEdit.getText().toString(), activity.deviceId);
                        NotificationEvent event = new NotificationEvent(NotificationType.REMOTE_NAME_CHANGED, activity.nameEdit.getText().toString());
                        NotificationCenter.getInstance().dispatch(event);
                    }
                }
                activity.finish();
            }
        }
    }
}
