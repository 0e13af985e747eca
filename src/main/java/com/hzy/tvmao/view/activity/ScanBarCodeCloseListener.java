/*
 * Closes the barcode scanner screen when clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class ScanBarCodeCloseListener implements View.OnClickListener {
    final ScanBarCodeActivity activity;

    ScanBarCodeCloseListener(ScanBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
