/*
 * Handles the reply to RemoteMatchSession.loadRemoteList. A non-empty list of remote ids becomes
 * the session's current candidate list, saved under the selected id. The IR codes for the first
 * candidate are requested at once, and that result reaches the same TaskCallback.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.RemoteList;

class RemoteListCallback implements ControlCallback {
    final RemoteMatchSession session;
    final TaskCallback callback;

    RemoteListCallback(RemoteMatchSession session, TaskCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        if (responseBean.isOk()) {
            RemoteList bean = (RemoteList) responseBean.getData();
            if (bean.rids != null) {
                //没有多余的ID
                if (bean.rids.size() == 0) {
                    callback.onFailure(RemoteMatchSession.RESULT_EMPTY);
                } else {
                    // currentIds is cleared and refilled rather than replaced, and idsString is
                    // rebuilt from it. This lets the next loadRemoteList subtract the tested ids
                    // from this batch.
                    session.idListMap.put(session.selectedId, bean.rids);
                    session.currentIds.clear();
                    session.currentIds.addAll(bean.rids);
                    session.idsString = session.joinIds(session.currentIds);
                    //根据id获取码值
                    session.loadIrDataById(session.currentIds.get(0), callback);
                }
            } else {
                callback.onFailure(RemoteMatchSession.RESULT_EMPTY);
            }
        } else {
            callback.onFailure(RemoteMatchSession.RESULT_ERROR);
        }
    }
}
