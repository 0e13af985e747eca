/*
 * Handles the extra-remotes button. After analytics and a fast-click guard, a list of two or fewer
 * rids ends testing through finishWithFeedback. Otherwise it sends a request carrying the rids
 * minus the first two, plus the full list, and ExtraRidsCallback handles the reply.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

class ExtraRidsClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    ExtraRidsClickListener(final TestDeviceIRActivityV2 n2) {
        activity = n2;
    }

    @Override
    public void onClick(final View v) {
        // Analytics is reported before the fast-click guard, so rapid repeat taps are still
        // counted.
        AnalyticsUtils.reportExtraRids(activity.brandType);

        if (ClickUtils.isFastClick()) {
            return;
        }
        // With two or fewer rids, nothing is left once the first two are removed, so testing ends
        // here.
        if (activity.remoteList.rids.size() <= 2) {
            activity.finishWithFeedback();
            return;
        }

        // ext_rids 多于2个的话, 切换
        final ControlRequest req = new ControlRequest();
        Integer firstRid = null;
        Integer secondRid = null;
        if (activity.remoteList.rids.size() > 0) {
            firstRid = activity.remoteList.rids.get(0);
        }
        if (activity.remoteList.rids.size() > 1) {
            secondRid = activity.remoteList.rids.get(1);
        }
        // 2个剔除在使用算法计算
        final List<Integer> idsWithoutFK = new ArrayList<Integer>();
        idsWithoutFK.addAll(activity.remoteList.rids);
        // The argument is an Integer, so this is remove(Object) and drops the first equal value,
        // not an index. For example, rids [5,7,9,11] leaves [9,11].
        idsWithoutFK.remove(firstRid);
        idsWithoutFK.remove(secondRid);

        AppLog.debug("first rid:" + firstRid);
        AppLog.debug("second rid:" + secondRid);
        final String rids1 = activity.joinIds(idsWithoutFK);
        AppLog.debug("first join rids:" + rids1);

        final String rids2 = activity.joinIds(activity.remoteList.rids);
        AppLog.debug("first all rids:" + rids2);

        int hType = activity.brandType;
        // For brandType 1, the type sent is 0 unless brandId is -1234; NextKeyClickListener
        // applies the same mapping.
        if (hType == 1 && activity.brandId != -1234) {
            hType = 0;
        }
        // The arguments are brand id and type as strings, the current remoteId, the rids minus the
        // first two, null where NextKeyClickListener sends function ids, all rids, and then areaid
        // and spid from BrandInfoBean.
        req.send(activity.brandId + "", hType + "", activity.remoteId, rids1, null, rids2,
                BrandInfoBean.getInstance().areaid, BrandInfoBean.getInstance().spid, new ExtraRidsCallback(this));
    }
}
