/*
 * On click, closes the activity unless its handleClose returns true to claim the event.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class RemoterCloseListener implements View.OnClickListener {
    final BaseRemoterActivity activity;

    RemoterCloseListener(BaseRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.handleClose()) {
            activity.finish();
        }
    }
}
