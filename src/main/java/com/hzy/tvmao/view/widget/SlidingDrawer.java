/*
 * A vertical LinearLayout in which opening and closing only toggle the content's visibility, with
 * no motion. The constructor reads the handle and content ids, and onFinishInflate finds the
 * handle, wires its tap and applies the starting closed state. open and close change the flag and
 * visibility, then notify their listeners. The animate methods go through scroll, which wraps that
 * same change in the scroll listener's callbacks. lock affects only handle taps.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom drawer: a handle over a content area. The handle and content are the children named by
 * android:handle and android:content (as for the platform SlidingDrawer); without them the first
 * child is the handle and the others are the content. A tap on the handle toggles the drawer
 * unless it is locked. The content is shown only while the drawer is open.
 */
public class SlidingDrawer extends LinearLayout {

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    public interface OnDrawerScrollListener {
        void onScrollStarted();

        void onScrollEnded();

        void onScroll(boolean toOpen);

        void onPreScrollStarted();
    }

    private int handleId;
    private int contentId;
    private View handle;
    private boolean opened;
    private boolean locked;
    private OnDrawerOpenListener openListener;
    private OnDrawerCloseListener closeListener;
    private OnDrawerScrollListener scrollListener;

    public SlidingDrawer(Context context) {
        this(context, null);
    }

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            // The attributes are read by position in this array: 0 is the handle and 1 is the
            // content. A missing attribute gives 0.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[] { android.R.attr.handle, android.R.attr.content });
            handleId = a.getResourceId(0, 0);
            contentId = a.getResourceId(1, 0);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (handleId != 0) {
            handle = findViewById(handleId);
        } else if (getChildCount() > 1) {
            handle = getChildAt(0);
        }
        if (handle != null) {
            handle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!locked) {
                        animateToggle();
                    }
                }
            });
        }
        // opened starts false, so the content is hidden right after inflation.
        showContent();
    }

    private void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The handle is skipped whether it matches by reference or by id.
            if (child == handle || (handleId != 0 && child.getId() == handleId)) {
                continue;
            }
            // With no content id, every child that is not the handle is toggled. With one, only
            // children whose id matches are toggled. For example, for [handle, list, footer] with
            // content=list, the footer keeps its own visibility.
            if (contentId == 0 || child.getId() == contentId) {
                child.setVisibility(opened ? VISIBLE : GONE);
            }
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        // Opening an open drawer changes nothing and fires no callback; close mirrors this.
        if (opened) {
            return;
        }
        opened = true;
        showContent();
        if (openListener != null) {
            openListener.onDrawerOpened();
        }
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        showContent();
        if (closeListener != null) {
            closeListener.onDrawerClosed();
        }
    }

    public void animateOpen() {
        scroll(true);
    }

    public void animateClose() {
        scroll(false);
    }

    public void animateToggle() {
        scroll(!opened);
    }

    /**
     * The scroll callbacks fire in this order: pre-start, start, onScroll(toOpen), then the state
     * change, then end. They fire even when the drawer is already in the target state, in which
     * case open or close does nothing.
     */
    private void scroll(boolean toOpen) {
        if (scrollListener != null) {
            scrollListener.onPreScrollStarted();
            scrollListener.onScrollStarted();
            scrollListener.onScroll(toOpen);
        }
        if (toOpen) {
            open();
        } else {
            close();
        }
        if (scrollListener != null) {
            scrollListener.onScrollEnded();
        }
    }

    /**
     * Stops only handle taps. open, close and the animate methods called from code still work
     * while locked.
     */
    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        openListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        closeListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        scrollListener = listener;
    }
}
