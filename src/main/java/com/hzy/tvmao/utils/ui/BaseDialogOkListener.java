package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * OK button of the bottom base dialog: dismisses it, then calls the optional listener.
 */
class BaseDialogOkListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final Dialog dialog;

    BaseDialogOkListener(View.OnClickListener listener, Dialog dialog) {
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
