/*
 * Handles a set-top box brand being picked from search results. It records the brand and its
 * remote ids in the shared brand info, then opens the IR test screen with a label for the area and
 * brand.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.StbList;

import java.util.List;

class SearchStbItemClickListener implements AdapterView.OnItemClickListener {
    final SearchStbActivity activity;

    SearchStbItemClickListener(SearchStbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads from the activity's list by position, so that list must stay in step with the
        // adapter's order.
        final StbList.Stb stbInfo = activity.stbList.get(position);
        AnalyticsUtils.reportRemoteBrand(activity, 1, stbInfo.bname, true);
        final List<StbList.Remote> remotes = stbInfo.remotes;
        RemoteList irDatas = new RemoteList();

        // Rids are added in the same order as the brand's remotes.
        for (StbList.Remote remote : remotes) {
            irDatas.rids.add(remote.rid);
        }

        int areaid = BrandInfoBean.getInstance().areaid;
        // The area id already stored is written back unchanged, together with the type code 1 used
        // in the report above.
        BrandInfoBean.getInstance().setSTBData(1, stbInfo.bname, areaid, 0, stbInfo.bid, irDatas);
        Bundle data = new Bundle();
        // The label is area, then a colon, then brand name: area "A1" and brand "B2" give "A1:B2",
        // and a null area gives ":B2".
        data.putString("match_area", (activity.area != null ? activity.area : "") + ":" + stbInfo.bname);

        AppStackManager.getInstance().startActivity(activity, TestDeviceIRActivityV2.class, data);
    }
}
