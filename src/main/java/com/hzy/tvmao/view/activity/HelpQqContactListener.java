/*
 * Opens a chat window through an ACTION_VIEW intent whose URI is built from
 * LegacyApiConfig.qqNumber. If starting it throws, a toast with text_about_uninstall is shown
 * instead.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

/**
 * 点击时通过QQ打开临时会话窗口，打开失败时给出提示
 */
class HelpQqContactListener implements View.OnClickListener
{
    final TVWallHelpActivity activity;

    HelpQqContactListener(TVWallHelpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + LegacyApiConfig.qqNumber;
            // startActivity throws ActivityNotFoundException when no installed app handles the URI
            // scheme. The catch turns that into the toast rather than a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_about_uninstall));
        }
    }
}
