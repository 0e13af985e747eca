/*
 * Moves on to the next key by setting the activity's tip text to the next-key prompt and then
 * starting a new learning round through startLearn.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

class LearnIRNextKeyListener implements View.OnClickListener {

    final LearnIRActivity activity;
    
    LearnIRNextKeyListener(LearnIRActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.tipText.setText(TmApp.getInstance().getResources().getString(R.string.text_learnir_nextkey));
        activity.startLearn();
    }

    
}
