/*
 * Pins a device to the top of the list by moving it to index 0 of the fragment's shared remotes
 * list, so [A, B, C] with C picked becomes [C, A, B], and then saves that order asynchronously.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;

class TopDeviceClickListener implements View.OnClickListener {
    final RemoteListFragment fragment;
    final Device data;
    final Dialog dialog;

    TopDeviceClickListener(RemoteListFragment fragment, Device data, Dialog dialog) {
        this.fragment = fragment;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.remotes.remove(data);
        fragment.remotes.add(0, data);
        IrController.getInstance().saveListAsync(fragment.remotes,
                new TopDeviceResultListener(this));

    }
}
