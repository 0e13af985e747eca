/*
 * When touched, walks up the parent chain to the nearest SlidingDrawer and closes it with
 * animation if it is open. The touch is then handled as a plain View touch either way.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class TouchHideDrawerView extends View {

    public TouchHideDrawerView(Context context) {
        super(context);
    }

    public TouchHideDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof SlidingDrawer) {
                SlidingDrawer drawer = (SlidingDrawer) parent;
                if (drawer.isOpened()) {
                    drawer.animateClose();
                }
                // Only the nearest drawer is checked; drawers further up are left alone.
                break;
            }
            parent = parent.getParent();
        }

        return super.onTouchEvent(event);
    }

}
