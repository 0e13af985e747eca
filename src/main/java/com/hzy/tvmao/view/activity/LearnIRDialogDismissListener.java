/*
 * Dismisses the input dialog passed to the constructor on click, leaving the activity's state as
 * it was.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;

class LearnIRDialogDismissListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final Dialog inputDialog;
    
    LearnIRDialogDismissListener(LearnIRActivity activity, Dialog inputDialog){
        this.activity = activity;
        this.inputDialog = inputDialog;
    }
    
    @Override
    public void onClick(View v) {
        inputDialog.dismiss();
    }
    
}
