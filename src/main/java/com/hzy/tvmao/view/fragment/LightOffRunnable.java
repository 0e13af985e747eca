/*
 * When run, switches the activity's red dot image to the light-off drawable.
 */
package com.hzy.tvmao.view.fragment;

import com.seldeno.app.gionee.R;

class LightOffRunnable implements Runnable {
    final BaseRemoterActivity activity;

    LightOffRunnable(BaseRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.redDot.setImageResource(R.drawable.light_off);
    }
}
