/*
 * Apart from the toast text, has the same effect as SettopBoxListClickListener: it locks the
 * host's drawer and switches the shared flipper to child 0.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ui.DialogHelper;

/**
 * 类描述：机顶盒面板按钮的点击处理。首先锁定抽屉，将flipper 切换到 index为0的界面
 */
class SettopBoxPanelClickListener implements View.OnClickListener
{
    final TestAppSlid host;

    SettopBoxPanelClickListener(TestAppSlid slid)
    {
        this.host = slid;
    }

    @Override
    public void onClick(View v)
    {
        DialogHelper.showToast("机顶盒面板");
        host.drawer.lock();
        host.flipper.setDisplayedChild(0);
    }
}
