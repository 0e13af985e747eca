/*
 * Starts an autofocus attempt, but only while the preview is running.
 */
package com.hzy.tvmao.view.activity;

class ScanBarCodeAutoFocusRunnable implements Runnable {
    final ScanBarCodeActivity activity;

    ScanBarCodeAutoFocusRunnable(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This check ends the one-second loop it forms with the focus callback when previewing
        // becomes false.
        if (activity.previewing){
            activity.camera.autoFocus(activity.autoFocusCallback);
        }
    }
}
