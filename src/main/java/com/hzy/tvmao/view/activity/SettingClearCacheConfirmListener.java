/*
 * Runs only after the clear-cache confirmation: it clears the image cache and then shows a success
 * toast.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class SettingClearCacheConfirmListener implements View.OnClickListener {
    final SettingClearCacheListener parent;

    SettingClearCacheConfirmListener(SettingClearCacheListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ImageDisplayer.getInstance().clearCache();
        DialogHelper.showToastResource(R.string.clear_cache_success);
    }
}
