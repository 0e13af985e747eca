/*
 * Opens a QQ chat for panel help by firing a VIEW intent with an mqqwpa URI built from the
 * configured panel QQ number. If starting it throws, the stack trace is printed and a toast with
 * the text_about_uninstall string is shown.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class QqChatClickListener implements View.OnClickListener {
    final PannelUseHelpActivity activity;

    QqChatClickListener(PannelUseHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + LegacyApiConfig.pannelQqNumber;
            // When no installed app handles this URI, startActivity throws
            // ActivityNotFoundException, which the catch turns into the toast.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(qqUrl)));
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(TmApp.getInstance().getResources()
                    .getString(R.string.text_about_uninstall));
        }
    }
}
