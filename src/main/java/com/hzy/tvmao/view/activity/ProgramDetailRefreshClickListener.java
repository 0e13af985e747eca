/*
 * On click, refreshes the program detail screen, but only when NetworkUtils reports a connection.
 * Without one the click does nothing and shows no message.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.NetworkUtils;

class ProgramDetailRefreshClickListener implements View.OnClickListener {
    final ProgramDetailActivity activity;

    ProgramDetailRefreshClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected()) {
            activity.refresh();
        }
    }
}
