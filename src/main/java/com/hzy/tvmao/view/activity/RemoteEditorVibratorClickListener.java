/*
 * On click, moves focus to the remoter_editor_line view, taking it from whatever view held it. It
 * then starts SetVibratorLevelActivity through the app stack manager.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.seldeno.app.gionee.R;

class RemoteEditorVibratorClickListener implements View.OnClickListener {
    final RemoteDeviceEditorActivity activity;

    RemoteEditorVibratorClickListener(RemoteDeviceEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View line = activity.findViewById(R.id.remoter_editor_line);
        line.requestFocus();
        AppStackManager.getInstance().startActivity(activity, SetVibratorLevelActivity.class);
    }
}
