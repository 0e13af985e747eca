/*
 * A FrameLayout that shows only the view of its current state. The constructor inflates the
 * optional loading, empty and error layouts, adds them as children and reads the starting state.
 * onFinishInflate then takes the first other child as the content and applies that state. Each
 * state change makes the chosen state's view VISIBLE and every other existing state view GONE. If
 * the chosen state has no view, none of the four is shown.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldeno.app.gionee.R;

/**
 * Shows one of four views: the content (the child given in XML), or the loading, empty or error
 * view inflated from app:msv_loadingView, app:msv_emptyView and app:msv_errorView. The hidden
 * views stay children, so findViewById finds views of every state.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, as when built in code, no state views are inflated and the state
        // stays CONTENT.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        int res = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        if (res != 0) {
            // Inflating with this as parent but without attaching gives the root its layout
            // params. The explicit addView then adds that same root, which the field keeps.
            loadingView = inflater.inflate(res, this, false);
            addView(loadingView);
        }
        res = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        if (res != 0) {
            emptyView = inflater.inflate(res, this, false);
            addView(emptyView);
        }
        res = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        if (res != 0) {
            errorView = inflater.inflate(res, this, false);
            addView(errorView);
        }
        // The attribute is an index into the enum order, 0 CONTENT to 3 ERROR, with a default of
        // 0. It must lie within that range for the array lookup.
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The state views were added in the constructor, before the XML children, so the first
        // child that is none of them is the content. For children [loading, error, LinearLayout],
        // that is the LinearLayout; with no such child, contentView stays null.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView && child != errorView) {
                contentView = child;
                break;
            }
        }
        setView();
    }

    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                return loadingView;
            case EMPTY:
                return emptyView;
            case ERROR:
                return errorView;
            default:
                return contentView;
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        // Setting the current state again does nothing.
        if (state != viewState) {
            viewState = state;
            setView();
        }
    }

    private void setView() {
        // Every state's view is updated, and states with no view are skipped.
        for (ViewState state : ViewState.values()) {
            View view = getView(state);
            if (view != null) {
                view.setVisibility(state == viewState ? VISIBLE : GONE);
            }
        }
    }
}
