/*
 * Renames a learned code from the text typed in the dialog. A non-empty name becomes the display
 * name, its key-name form becomes the note, and the code is added through addLearnedKey before the
 * list refreshes and the dialog closes. An empty entry shows a toast and leaves the dialog open.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.driver.LearnedCode;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class LearnIRKeyRenameListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final EditText nameInput;
    final LearnedCode key;
    final Dialog learnDialog;
    
    LearnIRKeyRenameListener(LearnIRActivity activity, EditText nameInput, LearnedCode key, Dialog learnDialog){
        this.activity = activity;
        this.nameInput = nameInput;
        this.key = key;
        this.learnDialog = learnDialog;
    }
    
    @Override
    public void onClick(View v) {
        // 重命名按钮
        final String inputName = nameInput.getText().toString();
        // Only zero-length input is rejected, so a name made of spaces passes.
        if (!TextUtils.isEmpty(inputName)) {
            // 重新编辑按键名称
            key.displayName = inputName;
            key.note = StringUtils.toKeyName(inputName);
            activity.addLearnedKey(key);
            activity.keyAdapter.notifyDataSetChanged();
            learnDialog.dismiss();
        } else {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_learnir_inputname));
        }
    }
    
}
