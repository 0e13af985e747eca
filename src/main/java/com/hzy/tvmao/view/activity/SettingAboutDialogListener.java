/*
 * Opens the check-for-update dialog when the about item is clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.dialog.CheckUpdateDialog;

class SettingAboutDialogListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingAboutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CheckUpdateDialog(v.getContext()).show();
    }
}
