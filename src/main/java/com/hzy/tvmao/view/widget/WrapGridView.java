/*
 * Makes a GridView that reports the height of all its rows, so it can sit inside a scrolling
 * parent, and that tells a listener about taps landing outside any item. onMeasure replaces the
 * height spec with a very large AT_MOST bound. onTouchEvent feeds each event to a GestureDetector,
 * whose single-tap-up hook calls pointToPosition and notifies the listener on a blank position.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

// 可以封装在ScrollView中的GridView控件
public class WrapGridView extends GridView {
    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapGridView(Context context) {
        super(context);
        init();
    }

    void init() {
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // INVALID_POSITION means the tap point lies under no item, for example in the
                // empty cells after the last item.
                if (pointToPosition((int) e.getX(), (int) e.getY()) == AdapterView.INVALID_POSITION) {
                    // 没有点击任何item
                    if (mTouchBlankPosListener != null) {
                        // The listener's answer becomes the onSingleTapUp result, which
                        // onTouchEvent does not use.
                        return mTouchBlankPosListener.onTouchBlankPosition();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest value that fits in a MeasureSpec's size bits, so
        // with AT_MOST the grid measures every row instead of a single one.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface OnTouchBlankPositionListener {
        boolean onTouchBlankPosition();
    }

    OnTouchBlankPositionListener mTouchBlankPosListener;

    // 监听GridView 点击空白区域的触发事件
    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mTouchBlankPosListener = listener;
    }

    GestureDetector detector;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's result is discarded and the return value always comes from GridView
        // itself, so blank-tap detection does not block scrolling or item clicks.
        if (detector != null)
            detector.onTouchEvent(ev);

        return super.onTouchEvent(ev);
    }

}
