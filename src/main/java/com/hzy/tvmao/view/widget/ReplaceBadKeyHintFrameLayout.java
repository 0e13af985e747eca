/*
 * Animates a hint over the child view that stands for a given key, cycling four drawable frames
 * until the key is cleared or a timeout passes. setHintFkey starts one worker thread. While the
 * key is set, that thread posts a message to handler so the view is invalidated, then sleeps for
 * the current frame's delay. Each redraw goes through dispatchDraw, which walks the child tree to
 * find the matching view and paints the next frame centered on it. The worker and the UI thread
 * share fkey, isRunning and curIndex, and a touch can clear the key, which stops the loop at its
 * next check.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

public class ReplaceBadKeyHintFrameLayout extends FrameLayout {

    /**
     * Told when an animation run ends; the shown code always passes 0.
     */
    public interface AnimationListener {
        void onAnimationEnd(int key);
    }

    /**
     * Receives each event that reaches onInterceptTouchEvent, before the children see it.
     */
    public interface OnAnyToucnListener {
        void onTouch(MotionEvent ev);
    }

    public View getCurHintView() {
        return curHintView;
    }

    public void setCurHintView(View curHintView) {
        this.curHintView = curHintView;
    }

    public ReplaceBadKeyHintFrameLayout(Context context) {
        super(context);
        init();
    }

    public ReplaceBadKeyHintFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    public void setOnAnyToucnListener(OnAnyToucnListener onAnyToucnListener) {
        this.onAnyToucnListener = onAnyToucnListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dismissWhenAnyTouch on, which is the default, a touch clears the key, so the worker
        // ends at its next check and the final redraw paints nothing.
        if (getHintFkey() != null && dismissWhenAnyTouch) {
            setHintFkey(null);
        }

        if (onAnyToucnListener != null) {
            onAnyToucnListener.onTouch(ev);
        }
        // The superclass decision is returned unchanged, so observing touches never takes them
        // away from the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hint is painted before the children, so child content drawn afterwards lands on top
        // of it.
        draw(canvas, this);
        super.dispatchDraw(canvas);
    }

    /**
     * Passing null only requests a stop; the running loop notices it after its current sleep.
     * Setting a different key while a run is active just switches the target, and the timeout
     * still counts from that run's start.
     */
    public synchronized void setHintFkey(String fkey) {
        this.fkey = fkey;
        if (!isRunning && fkey != null) {
            isRunning = true;
            startAnimationThread();
        }
    }

    public void setOnAnimationEndListener(AnimationListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    public void setDismissWhenAnyTouch(boolean dismissWhenAnyTouch) {
        this.dismissWhenAnyTouch = dismissWhenAnyTouch;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * A timeout of zero or less disables it. With the default 3000, a run started at 1000 ms ends
     * at the first check made at or after 4000 ms.
     */
    boolean isTimeOut(long start) {
        if (timeout > 0) {
            return System.currentTimeMillis() - start >= timeout;
        }
        return false;
    }

    /**
     * isRunning is set true by setHintFkey under the lock and cleared only here, so at most one
     * such thread animates at a time.
     */
    private void startAnimationThread() {
        new Thread() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                while (true) {
                    // The end check and the clearing are one step, so a key set after it starts a
                    // new loop instead of being wiped.
                    synchronized (ReplaceBadKeyHintFrameLayout.this) {
                        if (fkey == null || isTimeOut(start)) {
                            isRunning = false;
                            fkey = null;
                            break;
                        }
                    }
                    handler.sendEmptyMessage(0);
                    try {
                        // The sleep length is the delay of the frame drawn last, since curIndex
                        // advances in nextDrawable on each redraw; with one redraw per loop, a
                        // four-frame cycle takes about 200 + 250 + 200 + 400 = 1050 ms, so the
                        // default timeout shows just under three cycles.
                        sleep(delays[curIndex]);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // One last redraw is requested. The listener runs on this worker thread, and it
                // runs after fkey is cleared.
                handler.sendEmptyMessage(0);
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd(0);
                }
            }
        }.start();
    }

    public String getHintFkey() {
        return this.fkey;
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the view, and
     * invalidate runs there rather than on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            invalidate();
        }
    };

    /**
     * Does nothing for a null or empty key, which is how the final redraw after a run removes the
     * hint.
     */
    public void draw(Canvas canvas, ViewGroup parent) {
        if (!TextUtils.isEmpty(fkey)) {
            draw(canvas, parent, fkey);
        }
    }

    // type 0: key item inside a GridView, type 1: view tagged with the key
    Drawable nextDrawable(int type) {
        // Steps curIndex round-robin through 0..3 before picking a frame. The bound comes from
        // drawalbeRes, so both arrays must keep the same length. Because the step happens on every
        // draw call, any other redraw of the view also advances the frame.
        if (curIndex < drawalbeRes.length - 1) {
            curIndex++;
        } else {
            curIndex = 0;
        }

        int res = type == 0 ? drawalbeResForExtendKey[curIndex] : drawalbeRes[curIndex];
        return getResources().getDrawable(res);
    }

    /**
     * Centers the next frame on the view in this layout's coordinates: first relative to the view,
     * then shifted by the view's own and each ancestor's left and top, up to this layout. For a
     * 100x80 view and a 60x40 frame, the local corner is (20, 20). If the view sits at (10, 50)
     * inside a parent at (0, 200), the frame lands at (30, 270); for type 0 it lands at (30, 273)
     * with its bottom at 311.
     */
    private void drawDrawable(Canvas canvas, View view, int type) {
        Drawable drawable = nextDrawable(type);

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // A null view draws nothing and leaves curHintView unchanged, though the frame index has
        // already advanced.
        if (view != null) {
            int left = view.getWidth() / 2 - w / 2;
            int top = view.getHeight() / 2 - h / 2;

            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Drawable[] drawables = textView
                        .getCompoundDrawables();
                // With a top compound drawable, the frame is centered vertically on a point 20 dp
                // below the top padding instead of on the whole view.
                if (drawables[1] != null) {
                    AppLog.debug(drawables[1].getIntrinsicWidth() + ","
                            + drawables[1].getIntrinsicHeight());
                    left = view.getWidth() / 2 - w / 2;
                    top = DensityUtils.dp2px(20) - h / 2 + textView.getPaddingTop();
                }
            }

            ViewGroup parent = (ViewGroup) view.getParent();
            int viewLeft = view.getLeft();
            int viewTop = view.getTop();
            while (parent != null && parent != this) {
                viewLeft += parent.getLeft();
                viewTop += parent.getTop();
                parent = (ViewGroup) parent.getParent();
            }

            left += viewLeft;
            top += viewTop;
            top += type == 0 ? 3 : 0;

            AppLog.debug("w:" + w + ",h:" + h + ",iv left:" + viewLeft
                    + ",iv right:" + viewTop);
            drawable.setBounds(left, top, left + w, top + h - (type == 0 ? 2 : 0));
            drawable.draw(canvas);

            this.curHintView = view;
        }
    }

    /**
     * Depth-first search of the child tree for the view that shows fkey. In a GridView, adapter
     * items are compared by their fkey, and the matching position becomes a child index by
     * subtracting the first visible position. A nested ReplaceBadKeyHintFrameLayout is handed the
     * key so it runs its own animation instead of being searched here. Any child whose String tag
     * equals the key gets a type 1 frame, and the scan of that level stops there.
     */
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
                        // Every adapter item must be an IrKey, or the cast fails.
                        IrKey data = (IrKey) adapter.getItem(j);
                        if (fkey.equals(data.fkey)) {
                            View keyItemView = gridView.getChildAt(j
                                    - gridView.getFirstVisiblePosition());
                            drawDrawable(canvas, (TextView) keyItemView, 0);
                            // Only the adapter search stops here; later siblings at this level are
                            // still scanned.
                            break;
                        }
                    }

                } else if (child instanceof ReplaceBadKeyHintFrameLayout) {
                    ReplaceBadKeyHintFrameLayout childParent = (ReplaceBadKeyHintFrameLayout) child;
                    childParent.setHintFkey(fkey);
                } else {
                    draw(canvas, (ViewGroup) child, fkey);
                }
            }

            Object tag = child.getTag();
            if (tag != null && tag instanceof String) {
                if (((String) tag).equals(fkey)) {
                    drawDrawable(canvas, child, 1);
                    break;
                }
            }
        }
    }

    AnimationListener onAnimationEndListener;
    OnAnyToucnListener onAnyToucnListener;

    boolean dismissWhenAnyTouch = true;
    /**
     * Shared with the worker thread; volatile so each thread sees the other's writes to this and
     * fkey.
     */
    volatile boolean isRunning;
    volatile String fkey;
    long timeout = 3000;
    int[] drawalbeRes = new int[]{R.drawable.gif_bj, R.drawable.gif_1_2,
            R.drawable.gif_2, R.drawable.gif_3};
    int[] drawalbeResForExtendKey = new int[]{R.drawable.extend_gif_bj,
            R.drawable.extend_gif_1, R.drawable.extend_gif_2,
            R.drawable.extend_gif_3};
    int curIndex;
    /**
     * Sleep per frame in milliseconds, indexed by curIndex like the drawable arrays.
     */
    int[] delays = new int[]{200, 250, 200, 400};
    /**
     * Last view a frame was drawn over. Inside this class only drawDrawable writes it, and it
     * keeps its value after a run ends.
     */
    View curHintView;

}
