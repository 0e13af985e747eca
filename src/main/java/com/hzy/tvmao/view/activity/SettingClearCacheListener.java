/*
 * Asks for confirmation before clearing the image cache; the clearing itself happens only in the
 * confirm listener.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class SettingClearCacheListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title and confirm label are fixed strings, and the message comes from resources.
        DialogHelper.showBaseDialog(v.getContext(), "清除缓存", activity.getResources().getString(R.string.if_clear_cache), "清除", new SettingClearCacheConfirmListener(this));
    }
}
