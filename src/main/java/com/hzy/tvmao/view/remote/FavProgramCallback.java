/*
 * Handles a page of extra favorite programs. Data that is not a TvWallFavList, null included, is
 * ignored. Otherwise the fragment drops programs with no visible channel, appends the rest, and
 * the adapter gets a list rebuilt from both beans. Neither the state view nor the refresh
 * indicator is touched.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.seldeno.app.data.TvWallFavList;

import java.util.List;

class FavProgramCallback implements ControlCallback {

    final TvWallFavFragment fragment;

    FavProgramCallback(TvWallFavFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(ControlResponseBean response) {

        if(!(response.getData() instanceof TvWallFavList)){
            return;
        }
        TvWallFavList result = (TvWallFavList) response.getData();
        fragment.addPrograms(result);
        List<FavPageListItemBean> favItemList = FavPageListItemBean.getFavItemList(fragment.channelBean, fragment.programBean);
        fragment.adapter.setItems(favItemList);
    }
}
