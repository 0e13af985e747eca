/*
 * Handles the answer to a lineup change made from the lineup settings screen, and the loading
 * indicator is hidden first. On success it passes the lineup held as the tag of the chosen list
 * row to the IR controller for the remote's type, saves the HD and auto checkbox states, and
 * closes the screen. On failure it shows a toast and closes the screen.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.gionee.R;

class LineupChangeCallback implements ControlCallback {
    final LineupSettingActivity activity;
    /**
     * Id of the chosen row, looked up in activity.listView only when the response arrives.
     */
    final int viewId;

    LineupChangeCallback(LineupSettingActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        activity.hideLoading();
        if (responseBean.isOk()) {
            View childView = activity.listView.findViewById(viewId);
            // If the row's tag is not a Lineup, the code id stays as it was, but the settings are
            // still saved.
            if (childView.getTag() instanceof LineupList.Lineup) {
                LineupList.Lineup lineup = (LineupList.Lineup) childView.getTag();
                IrController.getInstance().updateCodeId(activity.remote.getType(), lineup.lid);
            }
            activity.saveSettings(activity.hdCheckBox.isChecked(), activity.autoCheckBox.isChecked());
            activity.finish();
        } else {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_lineupset_change_fail));
            activity.finish();
        }
    }
}
