/*
 * Tells the LearnTask's listener that startLearn returned a negative value.
 */
package com.hzy.tvmao.ir.driver;

class LearnInitFailedTask implements Runnable {
    final LearnTask task;

    LearnInitFailedTask(LearnTask learnTask) {
        this.task = learnTask;
    }

    public void run() {
        task.callback.onError("Learn IR Failed:init failed");
    }
}
