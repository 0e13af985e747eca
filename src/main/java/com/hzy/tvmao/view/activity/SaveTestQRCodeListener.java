/*
 * Builds a record of the tested remote, serializes it and opens the QR code screen with that
 * string.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.utils.ButtonLayout;
import com.hzy.tvmao.utils.QrCodeUtils;

class SaveTestQRCodeListener implements View.OnClickListener {
    final SaveTestRemoterActivity activity;

    SaveTestQRCodeListener(SaveTestRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The layout fields carry remote data: brand name as code, brand type as height, brand id
        // as width, area id as x and sp id as y.
        ButtonLayout buttonLayout = new ButtonLayout();
        buttonLayout.setCode(activity.brandName);
        buttonLayout.setHeight(activity.brandType);
        buttonLayout.setWidth(activity.brandId);
        buttonLayout.setTitle(null);

        // The remote id comes from the loaded IR data when there is any, otherwise from remoterId.
        // For example, with no irData and remoterId 57, rid is 57.
        int rid = -1;
        if (null != activity.irData) {
            rid = activity.irData.rid;
        } else if (-1 != activity.remoterId) {
            rid = activity.remoterId;
        }
        // If neither source gives an id, the click throws instead of encoding -1.
        if (-1 == rid) {
            throw new RuntimeException("rid is -1");
        } else {
            buttonLayout.setId(rid);
        }

        buttonLayout.setX(activity.areaId);
        buttonLayout.setY(activity.spId);
        String string = QrCodeUtils.serialize(buttonLayout);

        final Intent intent = new Intent(v.getContext(), RemoteQRCodeActivity.class);
        intent.putExtra("desc", "");
        intent.putExtra("string", string);
        activity.startActivity(intent);
    }
}
