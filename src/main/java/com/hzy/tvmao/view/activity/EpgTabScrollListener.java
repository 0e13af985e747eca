/*
 * After a layout pass, scrolls the horizontal strip holding the week tabs so the checked tab's
 * left edge sits at the strip's middle, then unregisters itself so it runs only once.
 */
package com.hzy.tvmao.view.activity;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

/**
 * 将选中的Tab置于屏幕的中央位置
 */
class EpgTabScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EpgChannelActivity activity;

    EpgTabScrollListener(EpgChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 将选中的Tab置于屏幕的中央位置
        RadioButton checkedButton = (RadioButton) activity.weekGroup
                .findViewById(activity.weekGroup.getCheckedRadioButtonId());
        if (checkedButton != null) {
            // A tab at left 900 in a strip 600 wide gives scrollTo(600); a tab at left 200 gives
            // -100, which is clamped to 0.
            int scrollX = checkedButton.getLeft();
            // Relies on weekGroup's direct parent being a HorizontalScrollView; any other parent
            // throws ClassCastException.
            HorizontalScrollView scrollView = (HorizontalScrollView) activity.weekGroup
                    .getParent();
            scrollView.scrollTo(Math.max(0, scrollX - scrollView.getWidth()
                    / 2), 0);
        }
        // 去掉注册的事件
        activity.weekGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
