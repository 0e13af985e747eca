/*
 * Receives the reply to a remote-list fetch started by RemoteSelectLoader.loadRemotes and closes
 * the progress dialog first. On success it builds a match session from the returned remote ids,
 * resets it, stores the list on the BrandInfoBean singleton and opens the device test screen. On
 * failure it shows a fixed tip string instead of the server message.
 */
package com.hzy.tvmao.view.fragment;

import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.remote.RemoteMatchSession;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.gionee.R;

class RemoteListCallback implements ControlCallback {

    final RemoteSelectLoader loader;

    RemoteListCallback(RemoteSelectLoader l) {
        loader = l;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        loader.hideProgress();
        if (bean.isOk()) {
            RemoteList dataList = (RemoteList) bean.getData();
            // The new session replaces any earlier one on the loader, so each successful fetch
            // starts matching from a reset state.
            loader.remoteFragment = new RemoteMatchSession(dataList.rids, 1);
            loader.remoteFragment.reset();
            BrandInfoBean.getInstance().dataList = dataList;
            loader.openTestDevice();
        } else {
            DialogHelper.showToastWithDuration(TmApp.getInstance().getResources()
                    .getString(R.string.text_remotefragment_tip), Toast.LENGTH_SHORT);
        }
    }
}
