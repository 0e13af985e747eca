package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;

/**
 * Submit always sends the default feedback type, whatever the view state.
 */
class IRFeedbackSubmitListener implements View.OnClickListener {
    
    final IRFeedbackActivity activity;
    
    IRFeedbackSubmitListener(IRFeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitFeedback(LegacyApiConfig.DEFAULT_TYPE);
    }
    
}
