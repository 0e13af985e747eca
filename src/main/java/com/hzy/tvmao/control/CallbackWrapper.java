/*
 * Forwards a response to the wrapped callback and does nothing when that callback is null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

class CallbackWrapper implements ControlCallback {

    final UserApi owner;
    final ControlCallback callback;

    CallbackWrapper(UserApi owner, ControlCallback cb) {
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public void onResponse(ControlResponseBean rb) {
        if (callback != null) {
            callback.onResponse(rb);
        }
    }

}
