/*
 * Leaves the remote settings screen and returns to the remote main screen, opening its first tab.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.view.View;

class GoToRemoteMainListener implements View.OnClickListener {
    final RemoteSettingActivity activity;

    GoToRemoteMainListener(RemoteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RemoteMainActivity.class);
        intent.putExtra(RemoteMainActivity.EXTRA_TAB_INDEX, 0);
        // Clear-top together with single-top means that if the main activity is already in the
        // task, the screens above it are removed and that instance gets the intent instead of a
        // new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
