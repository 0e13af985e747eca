/*
 * Syncs the episode tab row and title with the pager. On page selection it stores the episode
 * index and checks the tab whose id equals that index. It then sets the action bar title to the
 * one-based episode label and queues a one-shot layout listener to center the tab.
 */
package com.hzy.tvmao.view.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

class EpiPageChangeListener implements OnPageChangeListener
{
    final DramaEpiContainerActivity activity;
    
    EpiPageChangeListener(DramaEpiContainerActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(final int state)
    {
        
    }
    
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
        
    }
    
    @Override
    public void onPageSelected(final int position)
    {
        // Tab ids must equal page positions for check() to select the right tab; page 0 is titled
        // as episode 1.
        activity.currentEpi = position;
        activity.epiGroup.check(activity.currentEpi);
        activity.setActionBarTitle(TmApp
                .getInstance()
                .getResources()
                .getString(R.string.text_dramaepi_di)
                + (activity.currentEpi + 1) + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_ji));
        // Deferred to the next layout pass so the newly checked tab has its final position.
        activity.epiGroup.getViewTreeObserver().addOnGlobalLayoutListener(new EpiPageScrollLayoutListener(this));
    }
    
}
