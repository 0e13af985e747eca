/*
 * Retry button of the failure dialog built by LearnIRCallback; a click starts another learning
 * round on the callback's activity.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class LearnIRRetryListener implements View.OnClickListener {

    final LearnIRCallback callback;

    LearnIRRetryListener(LearnIRCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 重新学习
        callback.activity.startLearn();
    }

}
