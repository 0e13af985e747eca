/*
 * Handles the confirm button of the developer-mode dialog. Confirming sets a static flag, so the
 * change applies to the whole process.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.AppBuildConfig;

class DevModeConfirmListener implements View.OnClickListener {
    final SettingDevModeLongClickListener parent;

    DevModeConfirmListener(SettingDevModeLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this listener sets the flag back to false.
        AppBuildConfig.devMode = true;
    }
}
