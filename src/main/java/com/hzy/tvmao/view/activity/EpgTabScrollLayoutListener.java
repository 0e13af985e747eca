/*
 * One-shot layout listener that scrolls the EPG week tab strip so the checked tab's left edge sits
 * at the middle of the enclosing HorizontalScrollView, then unregisters itself.
 */
package com.hzy.tvmao.view.activity;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

/**
 * 使RadioGroup选中项位于HorizontalScrollView中间
 */
class EpgTabScrollLayoutListener implements OnGlobalLayoutListener
{
    final EpgPageChangeListener listener;
    
    EpgTabScrollLayoutListener(EpgPageChangeListener listener)
    {
        this.listener = listener;
    }
    
    /* (non-Javadoc)
     * @see
     * android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
     */
    @Override
    public void onGlobalLayout()
    {
        // 获取选中tab，若存在，则算出距离左边位置，然后使选中tab位于ScrollView中间
        RadioButton rb = (RadioButton) listener.activity.weekGroup.findViewById(listener.activity.weekGroup.getCheckedRadioButtonId());
        if (rb != null)
        {
            // Scroll x is left minus half the viewport width, clamped at 0. A tab at left 500 in a
            // 400-wide view scrolls to 300; one at left 100 stays at 0.
            int l = rb.getLeft();
            // Assumes weekGroup's direct parent is a HorizontalScrollView; any other parent makes
            // the cast throw.
            HorizontalScrollView hsv = (HorizontalScrollView) listener.activity.weekGroup.getParent();
            int hsvWidth = hsv.getWidth();
            int maxScrollLength = Math.max(0, l - hsvWidth / 2);
            hsv.scrollTo(maxScrollLength, 0);
        }
        // Removal runs even when no tab is checked, so each registration acts on one layout pass
        // only.
        listener.activity.weekGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
