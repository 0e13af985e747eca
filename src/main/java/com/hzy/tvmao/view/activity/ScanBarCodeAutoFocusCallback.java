/*
 * Schedules the next autofocus attempt one second after each attempt finishes, whether or not
 * focus succeeded.
 */
package com.hzy.tvmao.view.activity;

import android.hardware.Camera;

class ScanBarCodeAutoFocusCallback implements Camera.AutoFocusCallback {
    final ScanBarCodeActivity activity;

    ScanBarCodeAutoFocusCallback(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        activity.handler.postDelayed(activity.focusRunnable, 1000);
    }
}
