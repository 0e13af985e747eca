/*
 * Runnable that LogManager.reportUserAction queues for ordinary actions. It reports the action and
 * data with the cached user's ID as a string and writes the API's answer to the debug log.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.utils.AppLog;

class UserActionReportRunnable implements Runnable {
    final String action;
    final String data;
    final LogManager logManager;

    UserActionReportRunnable(LogManager logManager, String action, String data) {
        this.logManager = logManager;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        AppLog.debug(ApiClient2.reportUserAction("" + UserApi.getCachedUserInfo().userId, this.action, this.data).toString());
    }
}
