/*
 * Handles a tap on a set-top box row. It reports the brand choice to analytics and collects the
 * chosen box's remote ids into a RemoteList. It then records the provider, area, brand id and
 * remotes in the BrandInfoBean singleton and opens the IR test screen with a match_area string.
 * The row position indexes activity.stbs directly, so the list must match what the adapter shows.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.StbList;

import java.util.List;

class StbItemClickListener implements OnItemClickListener
{
    final ChooseIPTVSTBActivity activity;
    
    StbItemClickListener(ChooseIPTVSTBActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
     * .AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        
        // The label is spName_bname, so provider A with brand B gives A_B. The size check only
        // covers an empty list, where the label ends in a bare underscore.
        AnalyticsUtils.reportRemoteBrand(activity,
                1, activity.spName
                        + "_"
                        + ((activity.stbs.size() > 0) ? activity.stbs.get(position).bname
                                : ""), false);
        
        final List<StbList.Remote> remotes = activity.stbs.get(position).remotes;
        
        RemoteList remoteList = new RemoteList();
        // rids keep the order of the box's remotes list; an empty remotes list yields an empty
        // RemoteList.
        for (StbList.Remote remote : remotes)
        {
            remoteList.rids.add(remote.rid);
        }
        
        // 设置品牌信息
        BrandInfoBean.getInstance().setSTBData(1, activity.spName,
                activity.areaId, activity.spId, activity.stbs.get(position).bid,
                remoteList);
        // 设置brandid
        BrandInfoBean.getInstance().brandid = activity.stbs.get(position).bid;
        Bundle bundle = new Bundle();
        // The value has the shape area:spName-bname:areaId, with the same empty-list fallback for
        // bname as the analytics label.
        bundle.putString(
                "match_area",
                activity.area
                        + ":"
                        + activity.spName
                        + "-"
                        + ((activity.stbs.size() > 0) ? activity.stbs.get(position).bname
                                : "") + ":" + activity.areaId);
        
        AppStackManager.getInstance().startActivity(activity,
                TestDeviceIRActivityV2.class, bundle);
    }
}
