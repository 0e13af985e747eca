/*
 * Click handler that only calls hideTopTip on TestDeviceIRActivityV2 and does nothing else.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    ResetClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        activity.hideTopTip();
    }
}
