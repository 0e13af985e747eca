/*
 * Runs onLazyLoad only after both onActivityCreated and the first visible hint have called
 * loadLazy, in whichever order they come. After that, visibility changes map to onVisible and
 * onHidden, and the first hide maps to onFirstHidden. Resume and pause repeat onVisible and
 * onHidden, but only while the user-visible hint is set.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;

public abstract class LazyLoadFragment extends BaseFragment {
    private boolean firstHidden = true;
    private boolean firstVisible = true;
    private boolean initialized;
    private boolean skipFirstResume = true;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        loadLazy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial show is already covered by loadLazy.
        if (skipFirstResume) {
            skipFirstResume = false;
        } else if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides only a fragment that was user-visible, matching the check in onResume.
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                loadLazy();
                return;
            }
            onVisible();
        } else if (firstHidden) {
            firstHidden = false;
            onFirstHidden();
        } else {
            onHidden();
        }
    }

    // Loads only on the second call, once both the view and the visibility are ready
    public synchronized void loadLazy() {
        // Every call after the first runs onLazyLoad again, for example when onActivityCreated
        // runs a second time.
        if (initialized) {
            onLazyLoad();
        } else {
            initialized = true;
        }
    }

    public void onVisible() {
    }

    public void onLazyLoad() {
    }

    public void onFirstHidden() {
    }

    public void onHidden() {
    }
}
