/*
 * Receives the outcome of one IR learning attempt for LearnIRActivity. In both cases it first
 * dismisses the dialog shown while learning and then builds a result dialog. On success the dialog
 * offers to configure the learned code through LearnIRSaveListener. On error it shows the message
 * after a failure text and offers a retry through LearnIRRetryListener.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.driver.LearnListener;
import com.hzy.tvmao.ir.driver.LearnedCode;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class LearnIRCallback implements LearnListener {

    final LearnIRActivity activity;
    final Dialog inputDialog;
    
    LearnIRCallback(LearnIRActivity activity, Dialog inputDialog){
        this.activity = activity;
        this.inputDialog = inputDialog;
    }
    
    @Override
    public void onLearned(final LearnedCode learnedKey) {
        // Dismissing first keeps the learning dialog from staying up under the result dialog.
        inputDialog.dismiss();
        // The learned code is handed to the save listener, so confirming configures exactly this
        // code.
        DialogHelper.buildCommonDialog(
                activity,
                TmApp.getInstance().getResources() .getString(R.string.text_learnir_suc),
                null,
                TmApp.getInstance().getResources().getString(R.string.text_learnir_peizhi),
                TmApp.getInstance().getResources().getString(R.string.is_negative),
                null,
                new LearnIRSaveListener(LearnIRCallback.this, learnedKey),
                null,
                null);
    }

    @Override
    public void onError(String errorMessage) {
        inputDialog.dismiss();
        // The error message is appended directly after the failure text, with no separator.
        DialogHelper.buildCommonDialog(
                activity,
                TmApp.getInstance().getResources().getString(R.string.text_learnir_fail)
                        + errorMessage,
                null,
                TmApp.getInstance().getResources().getString(R.string.text_learnir_rejs),
                null,
                TmApp.getInstance().getResources().getString(R.string.is_negative),
                new LearnIRRetryListener(LearnIRCallback.this),
                null,
                null);
    }

}
