/*
 * Runs one AbovIrDevice learning session off the caller's thread. It starts learning, polls once a
 * second until the device reports state 1, then converts the learned cycle counts to microseconds.
 * Each outcome is posted through UiHandler.postToUi as one of the Learn*Task runnables, and every
 * exit path clears the owner's learning flag.
 */
package com.hzy.tvmao.ir.driver;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AppLog;

class LearnTask implements Runnable {
    final AbovIrSender owner;
    final LearnListener callback;

    LearnTask(AbovIrSender sender, LearnListener listener) {
        this.owner = sender;
        this.callback = listener;
    }

    public void run() {
        this.owner.learning = true;
        if (this.owner.driver.startLearn() < 0L) {
            UiHandler.postToUi(new LearnInitFailedTask(this));
            this.owner.learning = false;
            return;
        }
        // i counts polls. The check i > 10 fails the session on the twelfth poll, about twelve
        // seconds in, unless state 1 was seen first. The loop also ends when cancelLearning clears
        // the flag, and control then falls through to reading the data.
        int i = 0;
        while (this.owner.learning) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (this.owner.driver.getState() == 1)
                break;
            if (i > 10) {
                UiHandler.postToUi(new LearnReadyFailedTask(this));
                this.owner.learning = false;
                return;
            }
            i++;

        }

        StringBuilder builder = new StringBuilder();
        int[] learned = this.owner.driver.getLearnedData();
        Runnable resultTask;
        if ((learned != null) && (learned.length > 0)) {
            // The first entry is used as the frequency and the rest as cycle counts. At 40000 Hz,
            // cycle is 1000000 / 40000 = 25 µs, so a later entry of 40 becomes 1000.
            long count = learned[0];
            double cycle = 1000000D / count;
            for (int j = 1; j < learned.length; j++) {
                builder.append((int) (learned[j] * cycle)).append(",");
            }
            // Drops the trailing comma so the pattern is a plain comma-separated list.
            if (builder.length() > 0) builder.setLength(builder.length() - 1);
            LearnedCode learnedCode;
            AppLog.error("Learn Success " + builder.toString());
            learnedCode = new LearnedCode();
            learnedCode.frequency = ((int) (count));
            learnedCode.pattern = builder.toString();
            resultTask = new LearnSuccessTask(this, learnedCode);

        } else {
            AppLog.error("Learn IR Failed !");
            resultTask = new LearnEmptyFailedTask(this);
        }
        this.owner.learning = false;
        UiHandler.postToUi(resultTask);
    }

}
