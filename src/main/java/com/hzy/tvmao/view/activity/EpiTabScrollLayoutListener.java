/*
 * Layout listener that centers the checked episode tab in its HorizontalScrollView once, then
 * unregisters itself. It holds the activity directly rather than a page listener.
 */
package com.hzy.tvmao.view.activity;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

/**
 * 使RadioGroup选中项位于HorizontalScrollView中间
 */
class EpiTabScrollLayoutListener implements OnGlobalLayoutListener
{
    final DramaEpiContainerActivity activity;
    
    EpiTabScrollLayoutListener(DramaEpiContainerActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
     */
    @Override
    public void onGlobalLayout()
    {
        // 获取选中tab，若存在，则算出距离左边位置，然后使选中tab位于ScrollView中间
        RadioButton rb = (RadioButton) activity.epiGroup.findViewById(activity.epiGroup.getCheckedRadioButtonId());
        if (rb != null)
        {
            // Target x is left minus half the viewport width, never below 0; left 350 with width
            // 300 gives 200.
            int l = rb.getLeft();
            HorizontalScrollView hsv = (HorizontalScrollView) activity.epiGroup.getParent();
            int hsvWidth = hsv.getWidth();
            int maxScrollLength = Math.max(0, l - hsvWidth / 2);
            hsv.scrollTo(maxScrollLength, 0);
        }
        // Unregistering after the first pass keeps later layouts from snapping the strip back
        // while the user scrolls it.
        activity.epiGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
