/*
 * Paints one fixed marker drawable, without animation, at the center of the child that shows a
 * given key. setHintFkey stores the key and requests a redraw. On each redraw, dispatchDraw
 * searches the child tree, matching GridView items by their IrKey fkey and other children by a
 * String tag, and draws the marker beneath the children. The marker image and its intrinsic size
 * are loaded once in init.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

public class ReplaceBadKeyHintScrollView extends ScrollView {

    public ReplaceBadKeyHintScrollView(Context context) {
        super(context);
        init();
    }

    public ReplaceBadKeyHintScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        drawable = getResources().getDrawable(R.drawable.remote_badkey_key_png);
        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        draw(canvas, this);
        super.dispatchDraw(canvas);
    }

    /**
     * postInvalidate lets this be called from a non-UI thread; null or an empty string removes the
     * marker on the next draw.
     */
    public void setHintFkey(String fkey) {
        this.fkey = fkey;
        postInvalidate();
    }

    public String getHintFkey() {
        return this.fkey;
    }

    public void draw(Canvas canvas, ViewGroup parent) {
        if (!TextUtils.isEmpty(fkey)) {
            draw(canvas, parent, fkey);
        }
    }

    /**
     * Converts the view's position to this scroll view's coordinates by summing left and top up
     * the parent chain, then centers the marker. A 120x90 view at (40, 300) with a 48x48 marker
     * gets bounds starting at (76, 321).
     */
    private void drawDrawable(Canvas canvas, View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int viewLeft = view.getLeft();
        int viewTop = view.getTop();
        while (parent != this && parent != null) {
            viewLeft += parent.getLeft();
            viewTop += parent.getTop();
            parent = (ViewGroup) parent.getParent();
        }

        int l = view.getWidth() / 2 + viewLeft - width / 2;
        int t = view.getHeight() / 2 + viewTop - height / 2;

        AppLog.debug("w:" + width + ",h:" + height + ",iv left:" + viewLeft
                + ",iv right:" + viewTop);
        drawable.setBounds(l, t, l + width, t + height);
        drawable.draw(canvas);
    }

    private void draw(Canvas canvas, ViewGroup parent, String fkey) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof GridView) {
                    GridView gridView = (GridView) child;
                    Adapter adapter = gridView.getAdapter();
                    int count = adapter.getCount();
                    for (int j = 0; j < count; j++) {
                        IrKey key = (IrKey) adapter.getItem(j);
                        if (fkey.equals(key.fkey)) {
                            // Only on-screen grid items have child views, so a matched position
                            // outside the visible range yields null and is skipped.
                            View keyItemView = gridView.getChildAt(j - gridView.getFirstVisiblePosition());
                            if (keyItemView != null) {
                                drawDrawable(canvas, (TextView) keyItemView);
                            }
                            break;
                        }
                    }
                } else {
                    draw(canvas, (ViewGroup) child, fkey);
                }
            }

            Object tag = child.getTag();
            if (tag != null && tag instanceof String) {
                if (((String) tag).equals(fkey)) {
                    drawDrawable(canvas, child);
                    // A tag match ends the scan of this level, so at most one tagged sibling per
                    // level gets a marker.
                    break;
                }
            }
        }
    }

    String fkey;
    Drawable drawable;
    int width;
    int height;

}
