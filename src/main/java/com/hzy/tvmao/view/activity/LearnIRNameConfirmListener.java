/*
 * Confirms the device name typed for the learned remote. A non-empty name hides the soft keyboard
 * through the window's decor view, closes the dialog and creates the device under that name. An
 * empty one shows a toast and keeps the dialog open.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class LearnIRNameConfirmListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final EditText nameInput;
    final Dialog inputDialog;

    LearnIRNameConfirmListener(LearnIRActivity activity, EditText nameInput, Dialog inputDialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.inputDialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        final String inputName = nameInput.getText().toString();
        if (!TextUtils.isEmpty(inputName)) {
            AppUtils.hideSoftInput(activity, activity.getWindow().getDecorView());
            inputDialog.dismiss();
            activity.createDevice(inputName);
        } else {
            // 提示用户为设备命名
            DialogHelper.showToast(
                    TmApp.getInstance().getResources().getString(R.string.text_learnir_deivename));
        }
    }

}
