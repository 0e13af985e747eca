/*
 * One-shot layout listener registered by EpiPageChangeListener. It scrolls the episode tab strip
 * so the checked tab's left edge lands at the middle of its HorizontalScrollView, then removes
 * itself.
 */
package com.hzy.tvmao.view.activity;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

/**
 * 使ViewPager选中项位于HorizontalScrollView中间
 */
class EpiPageScrollLayoutListener implements OnGlobalLayoutListener
{
    final EpiPageChangeListener listener;
    
    EpiPageScrollLayoutListener(EpiPageChangeListener listener)
    {
        this.listener = listener;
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
        RadioButton rb = (RadioButton) listener.activity.epiGroup.findViewById(listener.activity.epiGroup.getCheckedRadioButtonId());
        if (rb != null)
        {
            // x is left minus half the width, floored at 0. For example, left 900 with width 600
            // scrolls to 600, while left 200 stays at 0.
            int l = rb.getLeft();
            HorizontalScrollView hsv = (HorizontalScrollView) listener.activity.epiGroup.getParent();
            int hsvWidth = hsv.getWidth();
            int maxScrollLength = Math.max(0, l - hsvWidth / 2);
            hsv.scrollTo(maxScrollLength, 0);
        }
        // Removed even when nothing is checked, so a later layout never runs it again.
        listener.activity.epiGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
