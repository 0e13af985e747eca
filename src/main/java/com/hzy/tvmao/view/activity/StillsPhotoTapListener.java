/*
 * Toggles the title bar on each photo tap, using titleLayout's Integer tag as state. A tag of 0
 * makes the bar VISIBLE and sets the tag to 1; any other value sets it GONE and the tag to 0.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.lib.photoview.OnViewTapListener;

/**
 * 类描述：点击剧照时切换标题栏的显示与隐藏
 */
class StillsPhotoTapListener implements OnViewTapListener
{
    final StillsActivity activity;
    
    StillsPhotoTapListener(StillsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onViewTap(View arg0, float arg1, float arg2)
    {
        // The tag must already hold an Integer; a null tag fails on unboxing.
        if(((Integer) activity.titleLayout.getTag()) == 0)
        {
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.titleLayout.setTag(1);
        }
        else
        {
            activity.titleLayout.setVisibility(View.GONE);
            activity.titleLayout.setTag(0);
        }
    }
}
