/*
 * Handles the save button of the add-number dialog. It parses the typed channel number into the
 * shared channel bean, binds the bean to the current remote and saves it. It then notifies the
 * caller, closes the dialog and stores the number per remote so the next dialog can suggest the
 * following number.
 */
package com.hzy.tvmao.utils;

import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.dao.ChannelDao;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class AddNumberClickListener implements android.view.View.OnClickListener {
    final UserDialogHelper outer;
    final EditText editText;
    final ChannelBean bean;
    final DoneCallback callback;
    final int originalNumber;

    AddNumberClickListener(UserDialogHelper helper, EditText editText, ChannelBean bean, DoneCallback callback,int originalNumber)
    {
        this.outer = helper;
        this.editText = editText;
        this.bean = bean;
        this.callback = callback;
        this.originalNumber = originalNumber;
    }

    @Override
    public void onClick(View view)
    {
        try {
            AnalyticsUtils.logSimpleEvent(StatKeys.nchAddChannelEvent);
            AnalyticsUtils.logSimpleEvent(StatKeys.newChAddSaveEvent);
            String number = editText.getText().toString();
            // Integer.valueOf throws on empty or non-numeric text such as "" or "12a", which jumps
            // to the catch before anything is saved.
            bean.number =  Integer.valueOf(number);
            bean.state = 0;
            bean.deviceId = IrController.getInstance().getCurrentRemote().getId();
            ChannelDao.getInstance().saveChannel(bean);
            callback.onDone();
            this.outer.dialog.dismiss();
            // The key is autoAddNumberKey plus the remote id, and showAddNumberDialog reads it
            // back to prefill lastNumber+1, so saving 12 here makes the next dialog for this
            // remote show 13.
            PrefStore.getInstance().putInt(PrefKeys.autoAddNumberKey+IrController.getInstance().getCurrentRemote().getId(), Integer.valueOf(number).intValue());
        }catch (Exception e){
            DialogHelper.showCenterToast(TmApp.getContext().getResources().getString(R.string.text_showdialog_thzs));
            // On failure the field is reset to the suggestion the dialog opened with,
            // originalNumber+1; with -1 the typed text is left as it is.
            if (originalNumber != -1) {
                editText.setText(String.valueOf(originalNumber+1));
            }
        }
    }
}
