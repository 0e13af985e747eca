/*
 * Handles the result of a set-top box search for the text watcher. It replaces the activity's list
 * on success or shows an error toast on failure.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

import java.util.List;

class SearchStbResponseCallback implements ControlCallback {
    final SearchStbTextWatcher parent;

    SearchStbResponseCallback(SearchStbTextWatcher parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        if (response.isOk()) {
            // The response data is cast to a raw List and becomes the activity's list, which item
            // clicks later read by position.
            parent.activity.stbList = (List) response.getData();
            parent.activity.adapter.setStbList(parent.activity.stbList);
        } else {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_stb_data_fail));
        }
        // The progress dialog is dismissed on both success and failure.
        DialogHelper.dismissProgressDialog(parent.activity.progressDialog);
    }
}
