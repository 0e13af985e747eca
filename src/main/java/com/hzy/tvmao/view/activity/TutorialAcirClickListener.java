/*
 * Reports the click and opens UsingTutorialActivity with the fixed value 5. This is the same value
 * the other ACIR listeners pass to their analytics calls, rather than a per-device type.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

/**
 * 类描述：点击时打开使用教程界面
 */
class TutorialAcirClickListener implements View.OnClickListener
{
    final TestACIRActivity activity;

    /**
     * @param activity TestACIRActivity
     */
    TutorialAcirClickListener(TestACIRActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AnalyticsUtils.reportAcirClick(5);
        UsingTutorialActivity.launch(activity, 5);
    }

}
