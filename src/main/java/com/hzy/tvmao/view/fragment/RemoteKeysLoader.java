/*
 * Callback run after the current code is applied. It copies the code's IR data into the fragment
 * and, when present, marks the remote usable and enables key views from its keys; otherwise it
 * clears hasRemote.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class RemoteKeysLoader implements ControlCallback {
    final RemoteBoxIrFragment fragment;

    RemoteKeysLoader(RemoteBoxIrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        fragment.irData = fragment.irRemote.getIrData();
        if (null != fragment.irData) {
            fragment.hasRemote = true;
            fragment.setupKeyViews(fragment.irData.keys);
        } else {
            fragment.hasRemote = false;
        }
    }
}
