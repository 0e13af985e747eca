package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the bottom base dialog: dismisses it, then calls the optional listener.
 */
final class BaseDialogCancelListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final Dialog dialog;

    BaseDialogCancelListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
