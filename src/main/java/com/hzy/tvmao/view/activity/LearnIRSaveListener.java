/*
 * Confirm button of the success dialog built by LearnIRCallback; a click passes the learned code
 * it holds to the activity's configureCode.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.ir.driver.LearnedCode;

class LearnIRSaveListener implements View.OnClickListener {

    final LearnIRCallback callback;
    final LearnedCode learnedKey;
    
    LearnIRSaveListener(LearnIRCallback callback, LearnedCode learnKey) {
        this.callback = callback;
        this.learnedKey = learnKey;
    }
    
    @Override
    public void onClick(View v) {
        callback.activity.configureCode(learnedKey);
    }

}
