/*
 * Shows a toast, locks the host's drawer and switches the flipper to child 0. This undoes what
 * BindSettopBoxClickListener sets.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ui.DialogHelper;

/**
 * 类描述：用于切换到机顶盒列表panel。首先锁定抽屉，将flipper 切换到 index为0的列表界面
 */
class SettopBoxListClickListener implements View.OnClickListener
{
	final TestAppSlid host;

    SettopBoxListClickListener(TestAppSlid slid)
    {
        this.host = slid;
    }

	@Override
	public void onClick(View v)
	{
		DialogHelper.showToast("进入机顶盒列表");
		host.drawer.lock();
		host.flipper.setDisplayedChild(0);
	}
}
