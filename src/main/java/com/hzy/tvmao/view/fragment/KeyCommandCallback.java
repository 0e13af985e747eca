/*
 * Completion callback for the program-data requests made by sendKeyCode. On every response it
 * rebinds the listeners of every remote page, before isOk is even looked at.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class KeyCommandCallback implements ControlCallback {
    final StbRemoteFragment2 owner;

    KeyCommandCallback(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(ControlResponseBean responseData) {
        for (int i = 0; i < owner.pageFragments.size(); i++) {
            owner.pageFragments.get(i).bindListeners();
        }
        if (responseData.isOk()) {
        }
    }
}
