/*
 * Handles a page of extra favorite channels. Data that is not a TvWallFavList, null included, is
 * ignored. Otherwise the fragment filters and appends the channels, and the adapter gets a list
 * rebuilt from both the channel and program beans. The state view is left unchanged.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.seldeno.app.data.TvWallFavList;

import java.util.List;

class FavChannelCallback implements ControlCallback {

    final TvWallFavFragment fragment;

    FavChannelCallback(TvWallFavFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(ControlResponseBean response) {

        if(!(response.getData() instanceof TvWallFavList)){
            return;
        }
        TvWallFavList result = (TvWallFavList) response.getData();
        fragment.addChannels(result);

        List<FavPageListItemBean> favItemList = FavPageListItemBean.getFavItemList(fragment.channelBean, fragment.programBean);

        fragment.adapter.setItems(favItemList);
    }
}
