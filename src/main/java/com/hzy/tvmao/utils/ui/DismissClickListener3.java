package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without any callback.
 */
final class DismissClickListener3 implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
