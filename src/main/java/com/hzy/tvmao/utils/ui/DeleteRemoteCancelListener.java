/*
 * Dismisses its constructor's dialog on any click, whichever view was clicked; nothing checks the
 * dialog for null.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without any callback.
 */
final class DeleteRemoteCancelListener implements View.OnClickListener {
    final Dialog dialog;

    DeleteRemoteCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No listener follows, unlike BaseDialogOkListener.
        dialog.dismiss();
    }
}
