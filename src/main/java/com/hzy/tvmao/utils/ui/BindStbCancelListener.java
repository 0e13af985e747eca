/*
 * Dismisses the dialog it was built with on any click; the dialog must be non-null.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without any callback.
 */
final class BindStbCancelListener implements View.OnClickListener {
    final Dialog dialog;

    BindStbCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one instance may serve several buttons.
        dialog.dismiss();
    }
}
