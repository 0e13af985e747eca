/*
 * Reports a title click, then branches on the activity's operation string. addOperation re-runs
 * initActionBar, changeOperation calls goToMainRemoter, and any other value only leaves the
 * report.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

/**
 * 类描述：如果当前的ACIR的为模式一的话,则进入模式一;如果当前的ACIR的为模式二的话,则进入模式二
 */
class AcirTitleClickListener implements View.OnClickListener
{

    final TestACIRActivity activity;

    /**
     * @param activity TestACIRActivity
     */
    AcirTitleClickListener(TestACIRActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The report is sent before the branch, so it is counted even when neither constant
        // matches.
        AnalyticsUtils.reportAcirTitle(5);
        if(TestACIRActivity.addOperation.equals(activity.operation))
        {
            activity.initActionBar();
        }
        else if(TestACIRActivity.changeOperation.equals(activity.operation))
        {
            activity.goToMainRemoter();
        }
    }

}
