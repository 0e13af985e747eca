/*
 * Callback for loading remote data for the current step. On success it refreshes the title, slides
 * panelLayout and gives keyPanel the cached IrData for stepNumber. On failure it moves stepNumber
 * and keyCount back by one.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.utils.ui.AnimationUtils2;
import com.hzy.tvmao.view.remote.TaskCallback;

/**
 * 类描述：加载遥控器数据的回调。成功时刷新界面并显示对应的红外数据，失败时回退索引和计数。
 */
class IrTestCallbackA implements TaskCallback {
	final TestDeviceIRActivityV2 activity;
	IrTestCallbackA(TestDeviceIRActivityV2 activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object... result)
	{
		activity.hideProgress();
		activity.updateTitle();
		AnimationUtils2.startSlideAnimation(activity.panelLayout);
		// The cache is read by stepNumber, so stepNumber must already point at the step just
		// loaded.
		activity.keyPanel.setIrData(activity.remoteDataManager.getCachedIrData(activity.stepNumber));
	}

	@Override
	public void onFailure(Object... result)
	{
		activity.hideProgress();
		activity.stepNumber--;
		activity.keyCount--;
	}
};
