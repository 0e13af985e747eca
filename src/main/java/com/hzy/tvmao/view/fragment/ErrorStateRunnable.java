/*
 * Switches ChooseBrandFragment's state view to ERROR when run; loadBrands posts it with a 200 ms
 * delay when there is no network.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.view.widget.MultiStateView.ViewState;

class ErrorStateRunnable implements Runnable {

    final ChooseBrandFragment fragment;
    ErrorStateRunnable(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.stateView.setViewState(ViewState.ERROR);
    }
}
