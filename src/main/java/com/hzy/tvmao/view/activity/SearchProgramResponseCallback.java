/*
 * Handles a program search response: on success it shows the result list and fills it with the
 * returned data.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class SearchProgramResponseCallback implements ControlCallback {
    final SearchProgramActivity activity;

    SearchProgramResponseCallback(SearchProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        // A failed response leaves the list as it was, with no message.
        if (response.isOk()) {
            activity.resultList.setVisibility(View.VISIBLE);
            activity.showResult(response.getData());
        }
    }
}
