/*
 * Closes the count dialog without calling its listener. The cancel button uses this.
 */
package com.hzy.tvmao.view.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ChooseCountDialog dialog;

    DismissClickListener(ChooseCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
