/*
 * Handles the save result of a pin-to-top: whatever the response, it closes the operation dialog
 * and reloads the fragment's list from IrController.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class TopDeviceResultListener implements ControlCallback {
    final TopDeviceClickListener parent;

    TopDeviceResultListener(TopDeviceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        parent.dialog.dismiss();
        parent.fragment.reload();
    }
}
