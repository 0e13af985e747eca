/*
 * Shows a toast, unlocks the host's drawer and switches the shared flipper to child 1.
 * SettopBoxListClickListener does the reverse: it locks the drawer and shows child 0.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ui.DialogHelper;

/**
 * 类描述：该类用于切换到绑定机顶盒。首先解锁抽屉，将flipper 切换到 index为1的绑定机顶盒界面
 */
class BindSettopBoxClickListener implements View.OnClickListener
{
	final TestAppSlid host;
    BindSettopBoxClickListener(TestAppSlid slid)
    {
        this.host = slid;
    }

	@Override
	public void onClick(View v)
	{
		DialogHelper.showToast("绑定机顶盒");
		host.drawer.unlock();
		host.flipper.setDisplayedChild(1);
	}
}
