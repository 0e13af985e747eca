/*
 * Click handler for the learning dialog: it calls isLearnReady on the shared IrManager instance
 * and then dismisses the input dialog it was constructed with.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.ir.IrManager;

class LearnIRDeviceStopListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final Dialog inputDialog;
    
    LearnIRDeviceStopListener(LearnIRActivity activity, Dialog inputDialog){
        this.activity = activity;
        this.inputDialog = inputDialog;
    }
    
    @Override
    public void onClick(View v) {
        IrManager.getInstance().isLearnReady();
        inputDialog.dismiss();
    }
    
}
