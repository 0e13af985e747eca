/*
 * Click handler for the feedback button that forwards each click to FeedbackActivity.submit.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
