/*
 * Starts deleting one device from the remote list's operation dialog: it closes that dialog first,
 * then hands the device to DialogHelper's delete-remote dialog with an EmptyClickListener as that
 * dialog's button callback.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ui.DialogHelper;

class DeleteDeviceClickListener implements View.OnClickListener {
    final RemoteListFragment fragment;
    final Dialog dialog;
    final Device data;

    DeleteDeviceClickListener(RemoteListFragment fragment, Dialog dialog, Device data) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogHelper.showDeleteRemoteDialog(data, false,
                fragment.getActivity(), new EmptyClickListener(this));
    }
}
