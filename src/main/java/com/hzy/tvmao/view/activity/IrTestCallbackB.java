/*
 * Callback for loading remote data for a step. On success it does the same as IrTestCallbackA:
 * refreshes the title, slides panelLayout and shows the cached IrData for stepNumber. On failure
 * it steps stepNumber back, but unlike IrTestCallbackA it leaves keyCount unchanged.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.AnimationUtils2;
import com.hzy.tvmao.view.remote.RemoteMatchSession;
import com.hzy.tvmao.view.remote.TaskCallback;

/**
 * 类描述：加载遥控器数据的回调。成功时刷新界面，失败时回退索引，若没有结果则进入反馈界面。
 */
class IrTestCallbackB implements TaskCallback {
	final TestDeviceIRActivityV2 activity;
	IrTestCallbackB(TestDeviceIRActivityV2 activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object... result)
	{
		activity.hideProgress();
		activity.updateTitle();
		AnimationUtils2.startSlideAnimation(activity.panelLayout);
		activity.keyPanel.setIrData(activity.remoteDataManager.getCachedIrData(activity.stepNumber));
	}

	@Override
	public void onFailure(Object... result)
	{
		activity.hideProgress();
		activity.stepNumber--;
		// result[0] must be an Integer error code. RESULT_EMPTY sends the user to
		// IRFeedbackActivity with no extras and closes this activity; other codes only roll back
		// stepNumber.
		int errorCode = ((Integer) result[0]).intValue();
		if (errorCode == RemoteMatchSession.RESULT_EMPTY)
		{
			AppStackManager.getInstance().startActivity(activity, IRFeedbackActivity.class);
			activity.finish();
		}
	}
};
