/*
 * Handles the previous button by reporting the event and stepping stepManager back, then
 * refreshing the buttons and pager.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

/**
 * 类描述：如果当前的页面处于被锁定的状态,就不会做出任何响应;当前上报过上一页后,如果有上一页的话，就重置页面,并显示上一页的内容
 */
class AcirPrevClickListener implements View.OnClickListener
{
	final TestACIRActivity activity;

	/**
	 * @param activity TestACIRActivity
	 */
	AcirPrevClickListener(TestACIRActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Uses isFastClickTwo, a separate check from the isFastClickOne used by the next and
		// finish buttons.
		if (activity.isFastClickTwo())
		{
			return;
		}
		AnalyticsUtils.reportAcirPrev(5);
		// When moveToPrevious returns false, the pager stays put, but the event has already been
		// reported.
		if (activity.stepManager.moveToPrevious())
		{
			activity.updatePagerButtons();
			activity.pager.setCurrentItem(activity.stepManager.getPosition() - 1);
		}
	}
}
