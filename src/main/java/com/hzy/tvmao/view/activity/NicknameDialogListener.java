/*
 * Handles the save-before-leaving dialog on UpdateUserInfoActivity. Index 0 saves if the
 * normalized nickname is non-empty and otherwise shows a toast. Index 1 leaves without saving.
 * Dismissal and any choice both reset pendingAction to 0.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.lib.ActionDialog;
import com.hzy.tvmao.view.lib.ActionDialogListener;
import com.seldeno.app.gionee.R;

class NicknameDialogListener implements ActionDialogListener {
    final UpdateUserInfoActivity activity;

    NicknameDialogListener(final UpdateUserInfoActivity n) {
        activity = n;
    }

    @Override
    public void onSelectionDismissed(final ActionDialog dialog, final boolean t) {
        activity.pendingAction = 0;

    }

    @Override
    public void onOptionChosen(final ActionDialog dialog, final int index) {
        switch (index) {
            case 0:
                // 保存用户资料
                final String inputNickname = activity.nameEdit.getText().toString()
                        .trim().replaceAll(" ", "");
                // Normalization happens first, so input of only spaces such as "   " becomes ""
                // and counts as empty.
                if (TextUtils.isEmpty(inputNickname)) {
                    // 昵称不能为空
                    DialogHelper.postToast(
                            activity,
                            TmApp.getInstance().getResources()
                                    .getString(R.string.text_updateuser_nicknamee_notnull), 0);
                } else {
                    activity.saveUserInfo();
                }
                break;
            case 1:
                // The activity finishes and unsaved edits are dropped.
                activity.finish();
                break;
        }
        // This runs after every branch, including an index other than 0 or 1, which does nothing
        // else.
        activity.pendingAction = 0;

    }
}
