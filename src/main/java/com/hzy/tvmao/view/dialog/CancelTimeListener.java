package com.hzy.tvmao.view.dialog;

import android.view.View;

/**
 * Cancel handler. Closes the time dialog without calling the listener.
 */
class CancelTimeListener implements View.OnClickListener {

    final ChooseTimeDialog dialog;

    CancelTimeListener(ChooseTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
