/*
 * Confirm button of the power-tip popup. It reports analytics, dismisses the popup, sets the
 * activity's remoteId to "1" and then sends a new test request through the activity.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.utils.AnalyticsUtils;

class DialogConfirmClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    DialogConfirmClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsUtils.reportDialogConfirm(activity.brandType);

        activity.powerTipPopup.dismiss();
        activity.remoteId = "1";
        activity.sendTestRequest(new ControlRequest());
    }

}
