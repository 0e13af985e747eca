/*
 * Base fragment that inflates the layout named by getLayoutId and runs a fixed setup order once
 * its activity exists. onActivityCreated first stores the root view and applies an optional action
 * bar layout. It then calls initView, initViews, bindListeners, loadData and initData, which are
 * empty hooks for subclasses. Notifications arrive through the final onEvent and are passed to
 * handleNotification. Lifecycle callbacks log the concrete class name under a fixed tag.
 */
package com.hzy.tvmao.view.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.tvmao.callback.ModuleCallback;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationObserver;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.activity.BaseActivity;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, ModuleCallback, NotificationObserver {
    protected View rootView;

    protected abstract int getLayoutId();

    @Override
    public final void onCreate(Bundle bundle) {
        Log.d("kktest", getClass().getSimpleName() + ":onCreate");
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // Falls back to an empty View, so the fragment always returns a view.
        if (inflate == null) {
            AppLog.info("oh no,  you did not set content view");
            inflate = new View(getActivity());
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        Log.d("kktest", getClass().getSimpleName() + ":onDestroy");
        super.onDestroy();
    }

    protected View findViewSafe(int i) {
        // Returns null before onActivityCreated has stored rootView, and also when the id is
        // absent.
        return rootView == null ? null : rootView.findViewById(i);
    }

    public void onExtraCreate(Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        rootView = getView();
        int actionBarLayoutId = getActionBarLayoutId();
        // Only positive ids are applied, so the default -1 leaves the action bar untouched.
        if (actionBarLayoutId > 0) {
            setTitleRes(actionBarLayoutId);
        }
        // Subclasses rely on this order: views found, then listeners bound, then data loaded onto
        // them.
        initView();
        initViews();
        bindListeners();
        loadData();
        initData();
    }

    /**
     * Assumes the host is a BaseActivity; any other activity makes the cast throw.
     */
    protected void setTitleRes(int i) {
        ((BaseActivity) getActivity()).setActionBarLayout(i);
    }

    protected View getActionBarCustomView() {
        ActionBar actionBar = getActivity().getActionBar();
        // Null when the activity has no action bar or it has no custom view.
        View customView = actionBar != null ? actionBar.getCustomView() : null;
        return customView;
    }

    protected int getActionBarLayoutId() {
        return -1;
    }

    public void setKeyListener(View.OnKeyListener onKeyListener) {
        if (rootView != null) {
            // The root view must be focusable and focused, or it receives no key events for the
            // listener.
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            rootView.setOnKeyListener(onKeyListener);
        }
    }

    public void initView() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onClick(View view) {
        AppLog.debug("onlick  base");
    }

    public boolean isBackInterceptEnabled() {
        return false;
    }

    @Override
    public final void onEvent(NotificationEvent notificationEvent) {
        // Final so every notification goes through handleNotification, which subclasses override.
        handleNotification(notificationEvent);
    }

    public void handleNotification(NotificationEvent notificationEvent) {
    }

    @Override
    public void onResume() {
        Log.d("kktest", getClass().getSimpleName() + ":onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d("kktest", getClass().getSimpleName() + ":onPause");
        super.onPause();
    }

    @Override
    public void onStart() {
        Log.d("kktest", getClass().getSimpleName() + ":onStart");
        super.onStart();
    }
}
