/*
 * Handles the server reply to a nickname change and branches on the returned item's result code.
 * Code 1 is success: the new nickname goes into the helper's cached user bean, which is then saved
 * through the user DAO. Code 0 shows the server message, or a generic failure text when that
 * message is empty. Any other code shows the message unchanged.
 */
package com.hzy.tvmao.utils;

import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class NicknameResultCallback implements ControlCallback {
    final UserDialogHelper outer;
    final String nickname;

    NicknameResultCallback(UserDialogHelper helper, String s)
    {
        outer = helper;
        nickname = s;
    }
    @Override
    public void onResponse(ControlResponseBean rb) {
        // A reply that is not ok, or has no data, shows no toast and changes nothing.
        if(rb.isOk() && rb.getData() != null) {
            ChannelItem cb = (ChannelItem) rb.getData();
            switch (cb.result) {
                case 0:
                    if(!TextUtils.isEmpty(cb.message))
                        DialogHelper.showToast(cb.message);
                    else
                        DialogHelper.showToast(TmApp.getContext().getResources().getString(R.string.text_showdialog_fail));
                    break;
                case 1:
                    DialogHelper.showToast(TmApp.getContext().getResources().getString(R.string.text_showdialog_success));
                    // outer.bean is the user loaded by showNicknameDialogIfNeeded; the name is
                    // assigned even when empty, but only a non-empty name is saved.
                    outer.bean.name = nickname;
                    if (!TextUtils.isEmpty(outer.bean.name)) {
                        AppLog.debug("用户名：" + outer.bean.name);
                        DialogHelper.showToast(TmApp.getContext().getResources().getString(R.string.text_showdialog_addsuc));
                        outer.userDao.saveUser(outer.bean);
                    }
                    break;
                default:
                    DialogHelper.showToast(cb.message);
                    break;
            }
        }
    }
}
