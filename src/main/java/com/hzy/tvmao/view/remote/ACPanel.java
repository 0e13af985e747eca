/*
 * Base class for an air-conditioner panel. The constructor stores the manager, panel type, context
 * and callback. It then inflates the layout from getLayoutId() with the application context and
 * calls bindViews() and bindListeners(). Subclasses provide these methods and refreshState().
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.utils.ui.DensityUtils;

public abstract class ACPanel {
    public Context context;
    public StateCallback callback;
    public KKACManagerV2 acManager;
    public int panelType;

    private View rootView;

    public ACPanel(KKACManagerV2 acManager, int panelType, Context context, StateCallback callback) {
        this.acManager = acManager;
        this.panelType = panelType;
        this.context = context;
        this.callback = callback;

        // init runs inside this constructor, so the subclass overrides it calls run before the
        // subclass's own field initializers and constructor body.
        init();
    }

    public void init() {
        rootView = DensityUtils.inflate(getLayoutId(), TmApp.getInstance());
        bindViews();
        bindListeners();
    }

    /**
     * Returns null when the root view is missing or when the id is not in the inflated layout.
     */
    public View findViewById(int resid) {
        View v = null;
        if (rootView != null) {
            v = rootView.findViewById(resid);
        }
        return v;
    }

    public View getRootView() {
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void bindListeners();

    public abstract void refreshState();
}
