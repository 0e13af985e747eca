/*
 * Closes LearnIRActivity by finishing it when the bound view is clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class LearnIRCloseListener implements View.OnClickListener {
    
    final LearnIRActivity activity;
    
    LearnIRCloseListener(LearnIRActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
