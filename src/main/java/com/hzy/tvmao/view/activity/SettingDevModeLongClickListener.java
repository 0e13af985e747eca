/*
 * On a long press, offers to turn on developer mode and shows the package name and build info.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

class SettingDevModeLongClickListener implements View.OnLongClickListener {
    final SettingActivity activity;

    SettingDevModeLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.showTwoButtonDialog(activity, "开发者模式", "是否打开开发者模式?", new DevModeConfirmListener(this));
        // The info text is set at once, whatever the dialog answer turns out to be.
        activity.parterDescView.setText(AppUtils.getPackageName2() + "-" + AppUtils.getBuildInfo());
        // Returning false leaves the long press unconsumed, so the view may also handle the
        // release as a normal click.
        return false;
    }
}
