/*
 * Runnable that LogManager queues for "stb_merr" actions. It appends ",ir:" and the IR engine name
 * to the data and sends the user ID as a string. The API's answer is written to the debug log.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.utils.AppLog;

class StbErrorReportRunnable implements Runnable {
    final String action;
    final String data;
    final LogManager logManager;

    StbErrorReportRunnable(LogManager logManager, String data, String action) {
        this.logManager = logManager;
        this.data = data;
        this.action = action;
    }

    @Override
    public void run() {
        AppLog.debug(ApiClient2.reportUserAction("" + UserApi.getCachedUserInfo().userId, this.action, this.data + ",ir:" + IrManager.getInstance().getEngineName()).toString());
    }
}
