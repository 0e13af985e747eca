/*
 * A ScrollView that reports each scroll change to one listener and can tell whether a given offset
 * reaches the bottom. It also leaves gestures that are more horizontal than vertical to its
 * children instead of intercepting them.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {
    private ScrollViewListener scrollViewListener = null;

    public ScrollViewEx(Context context) {
        super(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * True once the visible height plus the offset covers the full scroll range. With a height of
     * 800 and a range of 2000, offsets of 1200 and above count as the end.
     */
    public boolean isScrolledToEnd(int scrollY) {
        if (getHeight() + scrollY >= getScrollTotalHeight()) {
            return true;
        }
        return false;
    }

    public int getScrollTotalHeight() {
        return computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener gets the same values, after the superclass has handled the change.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }

    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollViewEx scrollView, int x, int y, int oldx, int oldy);
    }

    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The distances add up the absolute movement of each MOVE since the last DOWN, so
        // back-and-forth motion still counts: moves of (+5, +2) then (-4, +1) give 9 horizontal
        // against 3 vertical. A MOVE that is not mostly horizontal, and any other action, falls
        // through to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // let horizontal drags through to the children
                if (xDistance > yDistance)
                    return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
