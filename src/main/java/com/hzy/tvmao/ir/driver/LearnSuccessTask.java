/*
 * Hands a decoded LearnedCode to the listener of the LearnTask that produced it.
 */
package com.hzy.tvmao.ir.driver;

class LearnSuccessTask implements Runnable {
    final LearnedCode result;
    final LearnTask task;

    LearnSuccessTask(LearnTask learnTask, LearnedCode learnedCode) {
        this.task = learnTask;
        this.result = learnedCode;
    }

    public void run() {
        this.task.callback.onLearned(this.result);
    }


}
