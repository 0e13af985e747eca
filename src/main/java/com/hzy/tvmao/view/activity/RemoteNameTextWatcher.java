/*
 * Keeps a device's id in step with its name field in the remote editor. After each edit, non-empty
 * text that differs from the current id becomes the new id, and the device moves to the end of the
 * activity's device list.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.StringUtils;

class RemoteNameTextWatcher implements TextWatcher {
    final RemoteDeviceEditorActivity activity;
    final Device item;

    RemoteNameTextWatcher(RemoteDeviceEditorActivity activity, Device item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is ignored, so clearing the field keeps the old id.
        if (!TextUtils.isEmpty(editable)
                && !StringUtils.isEqual(editable.toString(), item.getDeviceId())) {
            item.setDeviceId(editable.toString());
            // Removing and then adding places the item at the end of deviceList.
            activity.deviceList.remove(item);
            activity.deviceList.add(item);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }
}
