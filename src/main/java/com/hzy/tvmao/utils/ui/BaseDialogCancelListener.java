package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the bottom base dialog: does what the OK button does, dismisses the dialog and
 * then calls the optional listener.
 */
final class BaseDialogCancelListener extends BaseDialogOkListener {

    BaseDialogCancelListener(View.OnClickListener listener, Dialog dialog) {
        super(listener, dialog);
    }
}
