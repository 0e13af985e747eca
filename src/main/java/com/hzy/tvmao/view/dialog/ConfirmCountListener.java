/*
 * Handles the count dialog's OK button. It reads the picker value and passes it to the dialog's
 * listener when the value is non-zero. A zero value shows a toast instead, and the dialog is then
 * dismissed.
 */
package com.hzy.tvmao.view.dialog;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class ConfirmCountListener implements View.OnClickListener {

    final ChooseCountDialog dialog;

    ConfirmCountListener(ChooseCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String countStr = dialog.countPicker.getValue() + "";
        if (countStr.isEmpty()) {

            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.tiems_not_null));
            return;
        }

        // If no listener is set, the value is dropped and the dialog still closes. Within the
        // picker's 1–999 range, a pick of 5 reaches onCountChosen(5).
        if (dialog.onCountChosenListener != null) {
            int count = Integer.parseInt(countStr);
            if(count!=0){
                dialog.onCountChosenListener.onCountChosen(count);
            }else{
                DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.times_not_zero));
            }
        }
        dialog.dismiss();
    }
}
