/*
 * onClick deliberately does nothing, so clicks on the view have no effect. The stored activity
 * reference is not read anywhere in this class.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * 类描述：点击时不做任何响应
 */
class EmptyClickListener implements View.OnClickListener
{

    final TestACIRActivity activity;

    /**
     * @param activity TestACIRActivity
     */
    EmptyClickListener(TestACIRActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // intentional empty implementation
    }

}
