/*
 * Handles the reply to the last-key request. A positive default remote id goes to
 * requestRemoteIds. An empty key list ends testing through finishWithFeedback. Otherwise the new
 * list replaces keyTestList, remoteIdList and keyNames are rebuilt from its ids, and testing
 * restarts at key index 0.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.RcTestRemoteKeyList;

import java.util.Arrays;

class NextRemoteCallback implements ControlCallback {
    final NextKeyClickListener outer;

    NextRemoteCallback(NextKeyClickListener n) {
        outer = n;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        RcTestRemoteKeyList list = (RcTestRemoteKeyList) bean.getData();
        // The default id is checked first, so a positive default wins even when the list also has
        // keys.
        if (list.getDefaultRemoteId() > 0) {
            outer.activity.requestRemoteIds(list.getDefaultRemoteId());
        } else if (list.getRemoteKeyList().size() == 0) {
            outer.activity.finishWithFeedback();
        } else {
            outer.activity.keyTestList = (RcTestRemoteKeyList) bean.getData();
            outer.activity.remoteIdList = outer.activity.keyTestList.getAllRemoteIds();
            outer.activity.keyNames.clear();
            // keyNames is cleared first so it holds only the new list's ids.
            outer.activity.keyNames.addAll(Arrays.asList(outer.activity.remoteIdList.split(",")));
            AppLog.debug("全点否 随机分配");
            // 继续
            outer.activity.currentKeyIndex = 0;
        }

    }

}
