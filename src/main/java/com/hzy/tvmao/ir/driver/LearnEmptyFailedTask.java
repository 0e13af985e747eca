/*
 * Tells the LearnTask's listener that the device returned no learned data.
 */
package com.hzy.tvmao.ir.driver;

class LearnEmptyFailedTask implements Runnable {
    final LearnTask task;

    LearnEmptyFailedTask(LearnTask learnTask) {
        this.task = learnTask;
    }

    public void run() {
        task.callback.onError("Learn IR Failed:data is empty");
    }
}
