/*
 * Click handler that only dismisses the learn dialog it was built with; the activity reference is
 * stored alongside it.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;

class LearnIRDialogCancelListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final Dialog learnDialog;
    
    LearnIRDialogCancelListener(LearnIRActivity activity, Dialog learnDialog){
        this.activity = activity;
        this.learnDialog = learnDialog;
    }
    
    @Override
    public void onClick(View v) {
        learnDialog.dismiss();
    }
    
}
