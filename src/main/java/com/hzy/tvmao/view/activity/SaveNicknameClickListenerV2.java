/*
 * V2 save button. It returns early without user data and shows a toast when the nickname is blank
 * after trimming and removing every space. It calls saveUserInfo only when isUserInfoChanged
 * reports a difference in nickname or sex; an unchanged form just finishes.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class SaveNicknameClickListenerV2 implements View.OnClickListener {
    final UpdateUserInfoV2Activity activity;

    SaveNicknameClickListenerV2(final UpdateUserInfoV2Activity n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        if (activity.userData == null) {
            return;
        }

        final String nickname = activity.nameEdit.getText().toString().trim().replaceAll(" ", "");
        // The flag is true only for an empty normalized nickname, so "a b" passes as "ab".
        final boolean nchanged = nickname.equals("");
        if (nchanged) {
            // 昵称为空
            DialogHelper.postToast(
                    activity,
                    TmApp.getInstance().getResources()
                            .getString(R.string.text_updateuser_nicknamee_notnull), 0);
        } else {
            // The check uses the normalized name, so input that differs only in spaces counts as
            // unchanged.
            final boolean changed = activity.isUserInfoChanged(nickname,
                    activity.getSelectedSex());
            if (changed) {
                // 保存资料修改
                activity.saveUserInfo();
            } else {
                // No difference was found, so the activity closes without saving.
                activity.finish();
            }
        }

    }
}
