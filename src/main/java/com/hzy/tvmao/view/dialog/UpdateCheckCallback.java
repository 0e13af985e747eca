/*
 * Receives the upgrade check result for CheckUpdateDialog and closes the dialog. It shows a toast
 * when the app is already up to date or when the check fails.
 */
package com.hzy.tvmao.view.dialog;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.navigation.UpgradeCallback;
import com.hzy.tvmao.utils.ui.DialogHelper;

class UpdateCheckCallback implements UpgradeCallback {

    final CheckUpdateDialog dialog;

    UpdateCheckCallback(CheckUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean isNeedUpgrade) {
        // The dialog closes first in every result case. When an upgrade is needed, no toast is
        // shown here.
        dialog.dismiss();
        if (!isNeedUpgrade) {
            DialogHelper.showToast("当前已是最新版本");
        }
    }

    @Override
    public void onError() {
        DialogHelper.showToast("检查版本失败,请检查网络重试");

        // On error, the toast appears first and the dialog closes 300 ms later through UiHandler.
        final Runnable run = new DismissRunnable(this);
        UiHandler.postDelayed(run, 300L);
    }
}
