/*
 * Keeps the EPG screen's week tabs in step with the pager. When a page is selected, it records the
 * index, restyles and checks the matching tab, and queues a one-shot layout listener that scrolls
 * that tab to the middle. It then starts a new load task for that day. Scroll callbacks are
 * ignored.
 */
package com.hzy.tvmao.view.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class EpgPageChangeListener implements OnPageChangeListener
{
    final EpgChannelActivity activity;
    
    EpgPageChangeListener(EpgChannelActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see
     * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
    
    /* (non-Javadoc)
     * @see
     * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int,
     * float, int)
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
    
    @Override
    public void onPageSelected(final int position)
    {
        activity.checkedIndex = position;
        activity.updateWeekTabStyle(position);
        // check() takes a view id, so passing the index relies on each tab's id equalling its
        // position.
        activity.weekGroup.check(activity.checkedIndex);
        // Scrolling waits for the next layout pass so the tab's position reflects the new check
        // state.
        activity.weekGroup.getViewTreeObserver().addOnGlobalLayoutListener(new EpgTabScrollLayoutListener(this));
        
        // Any running task is cancelled first, so a slow load for a previously selected day cannot
        // finish after the new one.
        if (activity.loadTask != null)
        {
            activity.loadTask.cancel(true);
        }
        // 启动加载任务
        activity.loadTask = new EpgChannelLoadTask(activity, activity.today
                + activity.checkedIndex);
        activity.loadTask.execute();
    }
}
