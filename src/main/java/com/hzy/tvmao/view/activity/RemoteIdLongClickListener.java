/*
 * On a long press, shows a toast with the rid of the current step's IrData from stepManager.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.ui.DialogHelper;

/**
 * 类描述：当长按button时弹出当前使用的遥控器Id
 */
class RemoteIdLongClickListener implements View.OnLongClickListener
{
    final TestACIRActivity activity;

    /**
     * @param activity TestACIRActivity
     */
    RemoteIdLongClickListener(TestACIRActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onLongClick(View v)
    {
        // getCurrentBean() and its IrData must be non-null when the long press happens.
        DialogHelper.showToast("the remoteId is " +activity.stepManager.getCurrentBean().getIrData().rid);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
