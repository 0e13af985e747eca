/*
 * Reports the click with the activity's brandType and opens UsingTutorialActivity for that same
 * type. The tutorial shown therefore follows the device type under test.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

/**
 * 类描述：点击时打开当前设备类型的使用教程界面。
 */
class TutorialClickListener implements View.OnClickListener {
	final TestDeviceIRActivityV2 activity;
	TutorialClickListener(TestDeviceIRActivityV2 activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		AnalyticsUtils.reportAcirClick(activity.brandType);
		if(activity.updateOrAdd == 0){

		}

		UsingTutorialActivity.launch(activity, activity.brandType);
	}
};
