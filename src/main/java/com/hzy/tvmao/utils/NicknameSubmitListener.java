/*
 * Submit button of the nickname dialog: closes the dialog, sends the typed text through
 * registerNickname and sets firstShowNameKey back to false, the flag showNicknameDialogIfNeeded
 * set to true.
 */
package com.hzy.tvmao.utils;

import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.constants.PrefKeys;

class NicknameSubmitListener implements android.view.View.OnClickListener {
    final UserDialogHelper outer;
    final EditText editText;

    NicknameSubmitListener(UserDialogHelper helper, EditText edittext)
    {
        outer = helper;
        editText = edittext;
    }

    @Override
    public void onClick(View view)
    {
        outer.dialog.dismiss();
        outer.registerNickname(editText.getText().toString());
        PrefStore.getInstance().putBoolean(PrefKeys.firstShowNameKey, false);
    }
}
