/*
 * Runnable queued by LogManager.sendReportAsync. It sends one report with the given type and text,
 * an empty third argument and the cached user's ID.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.legacy.api.ApiClient2;

class SendReportRunnable implements Runnable {
    final String info;
    final LogManager logManager;
    final String type;

    SendReportRunnable(LogManager logManager, String type, String info) {
        this.logManager = logManager;
        this.type = type;
        this.info = info;
    }

    @Override
    public void run() {
        ApiClient2.sendReport(this.type, this.info, "", UserApi.getCachedUserInfo().userId);
    }
}
