package com.hzy.tvmao.view.activity;

import android.hardware.Camera;
import android.widget.CompoundButton;

/**
 * Turns the camera's torch on while the flashlight box is checked, and off again.
 */
class ScanFlashlightListener implements CompoundButton.OnCheckedChangeListener {
    final ScanBarCodeActivity activity;

    ScanFlashlightListener(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without an open camera there is no torch to switch.
        if (activity.camera != null) {
            Camera.Parameters parameters = activity.camera.getParameters();
            parameters.setFlashMode(isChecked ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            activity.camera.setParameters(parameters);
        }
    }
}
