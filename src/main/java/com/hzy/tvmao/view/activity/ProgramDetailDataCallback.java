/*
 * Receives program detail data. On success it shows the content state, stores the EpgGroup on the
 * activity, and renders the detail and channels from it. On failure it shows the empty state and
 * logs a debug message.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.result.EpgGroup;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.widget.MultiStateView.ViewState;

class ProgramDetailDataCallback implements ControlCallback {
    final ProgramDetailActivity activity;

    ProgramDetailDataCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        if (responseBean.isOk()) {
            activity.stateView.setViewState(ViewState.CONTENT);
            // epgGroup is stored on the activity because ProgramFavoriteCallback later reads and
            // flips its head.liked flag.
            activity.epgGroup = (EpgGroup) responseBean.getData();
            activity.showDetail(activity.epgGroup);
            activity.showChannels(activity.epgGroup);
        } else {
            activity.stateView.setViewState(ViewState.EMPTY);
            AppLog.debug("数据加载失败");
        }
    }
}
