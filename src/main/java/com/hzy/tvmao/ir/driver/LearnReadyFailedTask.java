/*
 * Tells the LearnTask's listener that the device never reached state 1 within the polling limit.
 */
package com.hzy.tvmao.ir.driver;

class LearnReadyFailedTask implements Runnable {
    final LearnTask task;

    LearnReadyFailedTask(LearnTask learnTask) {
        this.task = learnTask;
    }

    public void run() {
        this.task.callback.onError("Learn IR Failed:Ready failed");
    }
}
