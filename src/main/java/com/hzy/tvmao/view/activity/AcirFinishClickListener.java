/*
 * Handles the finish button of the ACIR test steps. Fast repeat taps are ignored. Otherwise the
 * finish event is reported, and the shared stepManager either advances the pager or, after the
 * last step, opens IRFeedbackActivity and closes this activity.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;

/**
 * 类描述：如果当前的页面处于忙碌的状态的话,就不做出任何的响应;否则先上报完成，如果有下一页的话,就重置页面,并展示下一页;否则进入反馈界面进行反馈
 */
class AcirFinishClickListener implements View.OnClickListener
{
	final TestACIRActivity activity;

	/**
	 * @param activity TestACIRActivity
	 */
	AcirFinishClickListener(TestACIRActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.isFastClickOne())
		{
			return;
		}
		AnalyticsUtils.reportAcirFinish(5);
		if (activity.stepManager.moveToNext())
		{
			activity.updatePagerButtons();
			// The pager index is stepManager's position minus one, so position 2 shows page 1.
			activity.pager.setCurrentItem(activity.stepManager.getPosition() - 1);
		}
		else
		{
			Bundle bundle = new Bundle();
			// The type passed to the feedback screen is the same 5 that reportAcirFinish receives.
			bundle.putInt("type", 5);
			AppStackManager.getInstance().startActivity(activity, IRFeedbackActivity.class, bundle);
			activity.finish();
		}
	}

}
