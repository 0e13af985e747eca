/*
 * Opens SaveTestRemoterActivity to edit a device picked in the operation dialog, packing the
 * device's ids, name and stored area and provider ids into intent extras, then closing the dialog.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.activity.SaveTestRemoterActivity;

class EditDeviceClickListener implements View.OnClickListener {
    final RemoteListFragment fragment;
    final Device data;
    final Dialog dialog;

    EditDeviceClickListener(RemoteListFragment fragment, Device data, Dialog dialog) {
        this.fragment = fragment;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SaveTestRemoterActivity.class);
        intent.putExtra("remoter_brand_id", data.getRemoteId());
        intent.putExtra("remoter_brand_name", data.getName());
        intent.putExtra("remoter_brand_type", data.getRoomId());
        intent.putExtra("remoter_device_id", data.getType());
        intent.putExtra("remoter_device_name", data.getDeviceId());
        // Area and provider ids are stored per device type, with the type appended to the PrefKeys
        // prefix; -1 is passed when nothing was saved for that type.
        int areaId = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + data.getType(), -1);
        int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + data.getType(), -1);
        intent.putExtra("remoter_sp_id", spId);
        intent.putExtra("remoter_area_id", areaId);
        // The remote id extra is added only when the device resolves to a stored remote; otherwise
        // the activity gets no remoter_remoter_id extra.
        if (data.findRemote() != null) {
            intent.putExtra("remoter_remoter_id", data.findRemote().getIrData().rid);
        }
        fragment.startActivity(intent);
        dialog.dismiss();
    }
}
