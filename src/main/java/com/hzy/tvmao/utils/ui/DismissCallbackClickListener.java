/*
 * Click handler that dismisses a dialog and then, when it has one, calls the caller's listener
 * with the clicked view.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

final class DismissCallbackClickListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;

    DismissCallbackClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes first, so the callback runs with the dialog already closed.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
