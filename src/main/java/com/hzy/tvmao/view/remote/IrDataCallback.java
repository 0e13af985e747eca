/*
 * Handles the reply to one IR code request made by RemoteMatchSession.loadIrData. It writes the
 * returned code sets into the shared session, then tells the caller's TaskCallback the outcome.
 */
package com.hzy.tvmao.view.remote;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

class IrDataCallback implements ControlCallback {
    final RemoteMatchSession session;
    final TaskCallback callback;
    final String id;

    IrDataCallback(RemoteMatchSession session, TaskCallback callback, String id) {
        this.session = session;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        if (responseBean.isOk()) {
            // 获取码值
            session.irDataResult = ((IrDataList) responseBean.getData()).getIrDataList();
            if (session.cachedIrData.size() > 0 && session.irDataResult.size() > 0) {
                for (IrData data : session.cachedIrData) {
                    //判断是否已存在
                    if (data.rid == session.irDataResult.get(0).rid) {
                        callback.onSuccess(RemoteMatchSession.RESULT_DONE);
                        return;
                    }
                }
            }
            session.recordTestedId(Integer.parseInt(id));
            session.cachedIrData.addAll(session.irDataResult);
            callback.onSuccess(RemoteMatchSession.RESULT_DONE);
        } else {
            callback.onFailure(RemoteMatchSession.RESULT_ERROR);
        }
    }
}
