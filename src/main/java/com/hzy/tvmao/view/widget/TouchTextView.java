/*
 * A TextView that centers its content and otherwise behaves like the stock widget. Its overrides
 * pass straight through, except that the resource-id form of setCompoundDrawables first logs the
 * top id.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hzy.tvmao.utils.AppLog;

public class TouchTextView extends TextView {

    public TouchTextView(Context context) {
        super(context);
        init();
    }

    public TouchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Runs after the superclass constructor has applied any gravity from XML attributes, so
        // CENTER always replaces it.
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        AppLog.debug(top + "");
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
