/*
 * Stacks a header LoadingLayout, the refreshable view made by the subclass and a footer
 * LoadingLayout in a vertical LinearLayout. onInterceptTouchEvent lets touches through until a
 * vertical drag starts where the subclass says the content is at its start or end, then takes the
 * gesture. onTouchEvent shows the header or footer in the pull or release state, and starts a
 * refresh when the finger lifts at least threshold pixels from the down point. Pulling stays off
 * during a refresh until onRefreshComplete hides both layouts.
 */
package com.hzy.tvmao.view.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A view that can be pulled down at its start (and, by mode, up at its end) to refresh. A pull
 * past the threshold and a release call the refresh listener; the caller ends the refresh with
 * onRefreshComplete(). setCustomerMode(CUSTOM_HIDE) suspends pulling (e.g. while a reply box is
 * open) and CUSTOM_SHOW resumes it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public static final int CUSTOM_SHOW = 0;
    public static final int CUSTOM_HIDE = 1;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /**
         * The header is used in PULL_FROM_START and BOTH, the footer in PULL_FROM_END and BOTH.
         */
        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * CUSTOM_HIDE only stops pulls through pullEnabled; it does not hide a header or footer
     * already shown.
     */
    private int customerMode = CUSTOM_SHOW;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * 48 dp in pixels, for example 96 on a screen of density 2.
     */
    private final int threshold;
    private float downY;
    private LoadingLayout pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        // Runs from this constructor, before the subclass's own fields are initialised, so it must
        // not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the content take all the height the header and footer
        // leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCustomerMode(int customerMode) {
        this.customerMode = customerMode;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        // Each call returns a new forwarder that holds no labels; every setter passes straight to
        // the chosen layouts.
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) headerLayout.setLastUpdatedLabel(label);
                if (includeEnd) footerLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) headerLayout.setPullLabel(label);
                if (includeEnd) footerLayout.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) headerLayout.setRefreshingLabel(label);
                if (includeEnd) footerLayout.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) headerLayout.setReleaseLabel(label);
                if (includeEnd) footerLayout.setReleaseLabel(label);
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        // Only one listener kind is kept; setting either one clears the other.
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Shows the header refreshing and calls the listener as a pull down would. */
    public void setRefreshing() {
        startRefresh(headerLayout, true);
    }

    /** Shows the header refreshing without calling the listener. */
    public void setRefreshingWithoutCallback() {
        startRefresh(headerLayout, false);
    }

    /**
     * Also used to end a short or cancelled pull, so it hides both layouts even when no refresh
     * ran.
     */
    public void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    private void startRefresh(LoadingLayout layout, boolean callback) {
        // Keeps pullEnabled false until onRefreshComplete clears it.
        refreshing = true;
        layout.setState(LoadingLayout.STATE_REFRESHING);
        layout.setVisibility(VISIBLE);
        if (!callback) {
            return;
        }
        // The plain listener wins when present; OnRefreshListener2 is told which end refreshed by
        // the layout passed in.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (layout == headerLayout) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean pullEnabled() {
        return !refreshing && customerMode != CUSTOM_HIDE && mode != Mode.DISABLED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnabled()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is only recorded, not taken, so the content still gets ordinary
                // taps and scrolls.
                downY = ev.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger has moved down since the down event.
                float dy = ev.getY() - downY;
                if (dy > 0 && mode.showHeader() && isReadyForPullStart()) {
                    pulling = headerLayout;
                } else if (dy < 0 && mode.showFooter() && isReadyForPullEnd()) {
                    pulling = footerLayout;
                }
                // Once a layout is chosen the gesture is taken, and the rest of it comes to
                // onTouchEvent.
                return pulling != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an intercepted pull nothing is consumed here.
        if (pulling == null || !pullEnabled()) {
            return false;
        }
        // The footer's distance is flipped, so a pull away from the content is positive at either
        // end.
        float dy = pulling == headerLayout ? ev.getY() - downY : downY - ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With a threshold of 96, a pull of 100 pixels shows the release label and a pull
                // of 50 shows the pull label.
                pulling.setState(dy >= threshold ? LoadingLayout.STATE_RELEASE : LoadingLayout.STATE_PULL);
                pulling.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                // The distance at release decides, not the farthest point reached: pulling back
                // under the threshold before lifting ends without a refresh.
                if (dy >= threshold) {
                    startRefresh(pulling, true);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
        }
        return true;
    }
}
