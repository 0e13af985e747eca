/*
 * Handles a click on an extra AC key. After the analytics report and the feedback, it refuses the
 * key with a toast if the key is not usable at the current power state or mode. Otherwise it
 * switches the key's state and asks the panel's callback to reload.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.IrData;

class ExpandKeyClickListener implements View.OnClickListener {

    final ExpandKeyAdapter adapter;
    final IrData.IrKey key;

    ExpandKeyClickListener(ExpandKeyAdapter adapter, IrData.IrKey key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.expandKey);
        this.adapter.panel.playFeedback();
        if (!adapter.panel.acManager.isUsedAtCurPower(key.fid)) { // 当前对应的 按键是否可以使用
            // 当前状态不能使用
            DialogHelper.showToast(key.fname + "不能在" + (adapter.panel.acManager.getPowerState() == 1 ? "关机" : "开机") + "下使用");
            return;
        }

        if (!adapter.panel.acManager.isUsedAcCurModel(key.fid)) {
            // 是否支持当前模式使用
            DialogHelper.showToast(key.fname + adapter.describeSupportedModes(key.fid));
            return;
        }

        // 切换状态
        adapter.panel.acManager.changeExpandKeyState(key.fid);

        // With no callback, the state still changes but the list is not redrawn.
        if (adapter.panel.callback != null) {
            adapter.panel.callback.onLoadState(false, false);
            adapter.panel.callback.onRetry();
            adapter.notifyDataSetChanged();
        }
    }
}
