/*
 * Applies the mapping chosen in the key list. It reads the selected index from the list view's tag
 * and copies the chosen entry's display name and note onto the learned code. It then flags the
 * chosen entry, adds the code through addLearnedKey and refreshes the list. Without a choice it
 * shows a toast and keeps the dialog open.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.driver.LearnedCode;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class LearnIRKeyMappingListener implements View.OnClickListener {

    final LearnIRActivity activity;
    final ListView listView;
    final LearnedCode[] mappingKeys;
    final LearnedCode key;
    final Dialog learnDialog;
    
    LearnIRKeyMappingListener(LearnIRActivity activity, ListView listView, LearnedCode[] mappingKeys, LearnedCode key, Dialog learnDialog){
        this.activity = activity;
        this.listView = listView;
        this.mappingKeys = mappingKeys;
        this.key = key;
        this.learnDialog = learnDialog;
    }
    
    @Override
    public void onClick(View v) {
        // 修改按钮映射
        int checkPosition = (Integer) listView.getTag();
        if (checkPosition != -1) {
            LearnedCode checkKey = mappingKeys[checkPosition];
            key.displayName = checkKey.displayName;
            key.note = checkKey.note;
            // Flagging marks the target entry as taken; the delete listener clears the mark again.
            checkKey.flagged = true;
            activity.addLearnedKey(key);
            activity.keyAdapter.notifyDataSetChanged();
            learnDialog.dismiss();
        } else {
            // 提示用户选择要更改遥控器的按钮
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_learnir_conrtrolkey));
        }
    }
    
}
