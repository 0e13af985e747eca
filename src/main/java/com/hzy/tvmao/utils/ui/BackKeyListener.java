/*
 * Makes a dialog dismiss itself when the back key goes down, while still leaving the key event
 * unconsumed.
 */
package com.hzy.tvmao.utils.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN limits the dismiss to the press half of the key event, so the
        // matching key-up does not trigger a second call.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dialog.dismiss();
        }
        // Returning false marks the event as not handled, so the dialog's own key processing still
        // runs afterwards.
        return false;
    }
}
