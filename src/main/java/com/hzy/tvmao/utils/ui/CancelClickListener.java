/*
 * Click handler for a dialog's negative button. It dismisses the dialog first and then runs an
 * optional caller listener with the clicked view.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    CancelClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismiss happens even when no listener was supplied.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
