/*
 * On click, asks LearnIRActivity to relearn the given learned code and then dismisses the learn
 * dialog.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.ir.driver.LearnedCode;

class LearnIRKeyConfirmListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final LearnedCode key;
    final Dialog learnDialog;
    
    LearnIRKeyConfirmListener(LearnIRActivity activity, LearnedCode key, Dialog learnDialog){
        this.activity = activity;
        this.key = key;
        this.learnDialog = learnDialog;
    }
    
    @Override
    public void onClick(View v) {
        // 编辑按键，并开始学习密码
        activity.relearnKey(key);
        // The dialog closes only after relearnKey returns, so that call runs while the dialog is
        // still shown.
        learnDialog.dismiss();
    }
    
}
