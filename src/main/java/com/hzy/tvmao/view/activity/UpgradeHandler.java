/*
 * Drives the upgrade screen from messages. what 0 and 1 both redraw progress from downloaded and
 * total. what 2 sets downloaded to total so the bar shows complete, then installs the apk and
 * finishes the activity. Other codes are ignored.
 */
package com.hzy.tvmao.view.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 类描述：处理升级过程中的消息，刷新升级状态的显示，升级成功后结束界面
 */
class UpgradeHandler extends Handler{
	final AppUpgradeActivity activity;

	UpgradeHandler(AppUpgradeActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			activity.updateProgress(activity.downloaded, activity.total);
			break;
		case 1:
			activity.updateProgress(activity.downloaded, activity.total);
			break;
		case 2:
			activity.downloaded = activity.total;
			activity.updateProgress(activity.downloaded, activity.total);
			activity.installApk();
			activity.finish();
			break;
		}
	}
}
