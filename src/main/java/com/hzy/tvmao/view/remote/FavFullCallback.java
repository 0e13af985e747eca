/*
 * Handles the response to the first full favorites load that the fragment's bindListeners starts.
 * It ends the pull-to-refresh indicator and adds whatever non-empty channel and program lists
 * arrived. It then rebuilds the combined list from both beans and switches the state view to EMPTY
 * or CONTENT.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.TvWallFavList;

import java.util.List;

class FavFullCallback implements ControlCallback {
    final TvWallFavFragment fragment;

    FavFullCallback(TvWallFavFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(ControlResponseBean response) {
        // A network error switches to the error view, ends the refresh indicator and returns
        // before any data is touched.
        if(response.isNetWorkError()){
            fragment.stateView.setViewState(MultiStateView.ViewState.ERROR);
            if(fragment.listView!=null) {
                fragment.listView.onRefreshComplete();
            }
            return;
        }
        // Data of any other type, null included, returns here without ending the refresh
        // indicator.
        if(!(response.getData() instanceof TvWallFavList)){
            return;
        }
        if(fragment.listView!=null) {
            fragment.listView.onRefreshComplete();
            PtrUtil.updateLastUpdatedLabel(fragment.listView);
        }
        TvWallFavList result = (TvWallFavList) response.getData();
        // These checks keep addChannels and addPrograms from iterating a null list. A skipped side
        // leaves its start offset at the 0 that bindListeners set.
        if(result.channelDatas.list!=null && !result.channelDatas.list.isEmpty()){
            fragment.addChannels(result);
        }

        if(result.programDatas.list!=null && !result.programDatas.list.isEmpty()){
            fragment.addPrograms(result);
        }


        List<FavPageListItemBean> favItemList = FavPageListItemBean.getFavItemList(fragment.channelBean, fragment.programBean);

        // On EMPTY the adapter is not given the empty list.
        if(favItemList.isEmpty()){
            fragment.stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }else{
            fragment.stateView.setViewState(MultiStateView.ViewState.CONTENT);
            fragment.adapter.setItems(favItemList);
        }
    }
}
