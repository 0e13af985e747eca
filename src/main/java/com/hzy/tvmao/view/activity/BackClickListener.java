/*
 * Decides what the back button does on the profile editor. Without loaded user data it just
 * finishes. Otherwise it normalizes the nickname, and if the nickname or sex changed and nothing
 * was saved yet, it shows the save prompt instead of leaving.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.seldeno.app.gionee.R;

class BackClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    BackClickListener(final UpdateUserInfoActivity n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        if (activity.userData == null) {
            activity.finish();
            return;
        }

        // Leading and trailing whitespace is trimmed and every inner space is removed, so " a b "
        // compares as "ab".
        final String nickname = activity.nameEdit.getText().toString().trim().replaceAll(" ", "");
        final boolean nchanged = activity.isUserInfoChanged(nickname, activity.getSelectedSex());
        if (nchanged) {
            if (!activity.saved) {
                // The action-sheet theme is applied before the dialog is built.
                activity.setTheme(R.style.ActionSheetStyleIOS7);
                activity.showSaveDialog();
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }

    }
}
