/*
 * Click handler for a dialog's confirm button. It dismisses the dialog, then calls the caller's
 * optional listener with the clicked view.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    ConfirmClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, and it closes whether or not a listener was given.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
