/*
 * Turns a dialog cancel, such as a back press or a call to cancel(), into a click callback. This
 * lets one listener handle both a tap on the dialog's negative button and a cancel.
 */
package com.hzy.tvmao.utils.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    final View.OnClickListener listener;
    final Button button;

    CancelCallbackListener(View.OnClickListener listener, Button button) {
        this.listener = listener;
        this.button = button;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            // Passes the stored button as the clicked view, so the listener cannot tell a cancel
            // apart from a real tap on that button.
            listener.onClick(button);
        }
    }
}
