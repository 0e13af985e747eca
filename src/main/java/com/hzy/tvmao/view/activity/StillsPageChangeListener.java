/*
 * Keeps the stills title counter in step with the pager and suppresses its edge glow. The
 * constructor reads ViewPager's private mLeftEdge and mRightEdge fields by reflection.
 * onPageSelected stores the new position and rebuilds the counter, and onPageScrolled collapses
 * both edge effects on each scroll callback. The host's titleLayout tag and viewPager must be set
 * before construction.
 */
package com.hzy.tvmao.view.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

import java.lang.reflect.Field;

/**
 * 类描述：剧照翻页监听，翻页时更新页码显示，并通过反射去掉ViewPager两端的边缘效果
 */
class StillsPageChangeListener implements OnPageChangeListener
{
    int currentPage;

    final StillsActivity host;

    private EdgeEffectCompat rightEdge;

    private EdgeEffectCompat leftEdge;

    public StillsPageChangeListener(StillsActivity activity)
    {
        this.host = activity;
        // The tag is the 0/1 Integer that StillsPhotoTapListener toggles. A null tag fails on
        // unboxing.
        this.currentPage = (Integer) host.titleLayout.getTag();
        try
        {
            // getDeclaredField looks only at the runtime class itself. If viewPager is a subclass
            // of ViewPager, NoSuchFieldException reaches the catch and both edges stay null.
            Field leftField = activity.viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightfield = activity.viewPager.getClass().getDeclaredField("mRightEdge");
            if(leftField != null && rightfield != null)
            {
                leftField.setAccessible(true);
                rightfield.setAccessible(true);
                this.leftEdge = (EdgeEffectCompat) leftField.get(activity.viewPager);
                this.rightEdge = (EdgeEffectCompat) rightfield.get(activity.viewPager);
            }
            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        host.position = position;
        // position 0 shows as page 1 of host.total.
        host.titleView.setText(TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (host.position + 1) + TmApp.getInstance().getResources().getString(R.string.text_stills_zhang) + "/"
            + TmApp.getInstance().getResources().getString(R.string.text_stills_gong) + host.total + TmApp.getInstance().getResources().getString(R.string.text_stills_zhang));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // When either edge is missing, scrolling changes nothing and the normal overscroll glow
        // stays.
        if(leftEdge != null && rightEdge != null)
        {
            leftEdge.finish();
            rightEdge.finish();
            // finish stops any running glow and a 0 x 0 size leaves nothing to draw. Doing this on
            // each scroll callback catches glow that starts during a drag.
            leftEdge.setSize(0, 0);
            rightEdge.setSize(0, 0);
        }
    }

}
