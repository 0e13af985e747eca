/*
 * Closes the key selection dialog passed to the constructor when its view is clicked; nothing in
 * LearnIRActivity changes.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;

class LearnIRDialogCloseListener implements View.OnClickListener {
    
    final LearnIRActivity activity;
    final Dialog keyChooseDialog;
    
    LearnIRDialogCloseListener(LearnIRActivity activity, Dialog keyChooseDialog){
        this.activity = activity;
        this.keyChooseDialog = keyChooseDialog;
    }
    
    @Override
    public void onClick(View v) {
        keyChooseDialog.dismiss();
    }
    
}
