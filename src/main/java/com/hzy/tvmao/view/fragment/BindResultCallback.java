/*
 * Carries the tapped list position through an asynchronous remote-list request, so
 * ChooseBrandFragment.handleRemoteResponse can look up the same row when the reply arrives.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class BindResultCallback implements ControlCallback {

    final int position;
    final ChooseBrandFragment fragment;
    BindResultCallback(ChooseBrandFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        fragment.handleRemoteResponse(bean, position);
    }
}
