/*
 * Confirm handler for the connect-to-network dialog. It closes the dialog, saves the checkbox
 * state to preferences, and then hands the click to the caller's listener.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.utils.PrefStore;

final class ConnectNetOkListener implements View.OnClickListener {
    final Dialog dialog;
    final View.OnClickListener listener;
    /**
     * Its checked state is what gets stored under connectNetFlagKey.
     */
    final CheckBox checkbox;

    ConnectNetOkListener(Dialog dialog, View.OnClickListener listener, CheckBox checkbox) {
        this.dialog = dialog;
        this.listener = listener;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs even when there is no listener.
        dialog.dismiss();
        if (listener != null) {
            // The preference is written only when a listener exists, so a null okListener leaves
            // the stored flag unchanged.
            PrefStore.getInstance().putBoolean(PrefKeys.connectNetFlagKey, checkbox.isChecked());
            listener.onClick(v);
        }
    }
}
