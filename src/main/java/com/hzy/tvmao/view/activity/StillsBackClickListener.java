/*
 * Closes the stills activity when clicked. Calling finish is the only action, and no state is
 * saved first.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * 类描述：点击返回时关闭剧照界面
 */
class StillsBackClickListener implements View.OnClickListener
{
    final StillsActivity owner;
    StillsBackClickListener(StillsActivity activity)
    {
        this.owner = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        owner.finish();
    }
}
