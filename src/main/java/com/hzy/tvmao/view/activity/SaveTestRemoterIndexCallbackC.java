/*
 * Callback that, on any control response, returns the activity to home with the index captured
 * when the callback was created.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class SaveTestRemoterIndexCallbackC implements ControlCallback {
    final SaveTestRemoterActivity activity;
    final int index;

    SaveTestRemoterIndexCallbackC(SaveTestRemoterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        // The response is not checked, so gotoHome runs for failed responses too.
        activity.gotoHome(index);
    }
}
