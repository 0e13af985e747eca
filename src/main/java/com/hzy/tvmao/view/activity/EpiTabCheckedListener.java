/*
 * When an episode tab is checked, it highlights that tab and moves the pager to the page index
 * stored in the tab's tag.
 */
package com.hzy.tvmao.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class EpiTabCheckedListener implements OnCheckedChangeListener
{
    final DramaEpiContainerActivity activity;
    
    EpiTabCheckedListener(DramaEpiContainerActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android
     * .widget.RadioGroup, int)
     */
    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId)
    {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        // A cleared check reports -1, which matches no view, so nothing happens.
        if (rb != null)
        {
            activity.highlightEpi(checkedId);
            // The tag must be an Integer page index; a missing tag fails when unboxed.
            int tabIndex = (Integer) rb.getTag();
            activity.pager.setCurrentItem(tabIndex);
        }
    }
}
