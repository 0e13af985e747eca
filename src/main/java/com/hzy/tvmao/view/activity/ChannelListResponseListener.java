package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.PlayingProgramData.PairPlayingProgram;

import java.util.HashMap;

/**
 * Takes the map of currently playing programs, replacing any earlier one when the response
 * carries one. It hides the loading
 * view, redraws the rows and ends the pull-to-refresh.
 */
class ChannelListResponseListener implements ControlCallback {

    final ChannelListActivity activity;

    ChannelListResponseListener(ChannelListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        activity.progressFrame.setVisibility(View.INVISIBLE);

        @SuppressWarnings("unchecked")
        HashMap<String, PairPlayingProgram> data = (HashMap<String, PairPlayingProgram>) response.getData();

        if (data != null) {
            activity.playingPrograms = data;
            activity.adapter.notifyDataSetChanged();
        }
        activity.pullToRefreshListView.onRefreshComplete();
    }
}
