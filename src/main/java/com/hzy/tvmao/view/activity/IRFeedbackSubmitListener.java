package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;

/**
 * Submit sends the feedback type the opening screen passed ("type"), else the default type.
 */
class IRFeedbackSubmitListener implements View.OnClickListener {
    
    final IRFeedbackActivity activity;
    
    IRFeedbackSubmitListener(IRFeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitFeedback(activity.getIntent().getIntExtra("type", LegacyApiConfig.DEFAULT_TYPE));
    }
    
}
