package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drawer of the set-top box panel. rightLocked() keeps it shut against handle taps (no bound
 * device); unRightLocked() frees it again. Its listener types are SlidingDrawer's, named here too.
 */
public class SlidingDrawerV2 extends SlidingDrawer {

    public interface OnDrawerOpenListener extends SlidingDrawer.OnDrawerOpenListener {
    }

    public interface OnDrawerCloseListener extends SlidingDrawer.OnDrawerCloseListener {
    }

    public SlidingDrawerV2(Context context) {
        super(context);
    }

    public SlidingDrawerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void rightLocked() {
        lock();
    }

    public void unRightLocked() {
        unlock();
    }
}
