/*
 * Shares a device as a QR code: it copies the device's fields and its stored area and provider ids
 * into a ButtonLayout, serializes that with QrCodeUtils, and opens RemoteQRCodeActivity with the
 * string and the device id as its description.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ButtonLayout;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.QrCodeUtils;
import com.hzy.tvmao.view.activity.RemoteQRCodeActivity;

class ShareDeviceClickListener implements View.OnClickListener {
    final RemoteListFragment fragment;
    final Dialog dialog;
    final Device data;

    ShareDeviceClickListener(RemoteListFragment fragment, Dialog dialog, Device data) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), RemoteQRCodeActivity.class);
        ButtonLayout buttonLayout = new ButtonLayout();
        // ButtonLayout's fields act as carriers: the title holds the device id, width the remote
        // id, code the name, height the room id, x the area id and y the provider id.
        buttonLayout.setTitle(data.getDeviceId());
        if (data.findRemote() != null) {
            buttonLayout.setId(data.findRemote().getIrData().rid);
        }
        buttonLayout.setWidth(data.getRemoteId());
        buttonLayout.setCode(data.getName());
        buttonLayout.setHeight(data.getRoomId());
        // Missing preferences give -1, as in the edit listener.
        int areaId = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + data.getType(), -1);
        int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + data.getType(), -1);
        buttonLayout.setX(areaId);
        buttonLayout.setY(spId);

        intent.putExtra("string", QrCodeUtils.serialize(buttonLayout));
        intent.putExtra("desc", data.getDeviceId());
        fragment.startActivity(intent);
    }
}
