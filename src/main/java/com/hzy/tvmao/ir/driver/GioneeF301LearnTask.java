/*
 * Polls one learning session on a background thread and turns the captured code into a
 * LearnedCode. After a capture it keeps the pulses up to the second one of at least 1000 cycles,
 * converts them to microseconds and rejects captures of 2000 ms or more. Every outcome, timeout
 * and exceptions included, goes through the owner's notifyResult.
 */
package com.hzy.tvmao.ir.driver;

import com.hzy.tvmao.utils.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Polls the service every 500 ms until a code is read, stopFlag is set, a later session's task
 * replaces this one, or 50000 ms pass after learnStartTime.
 */
class GioneeF301LearnTask implements Runnable {
    final GioneeF301Ir owner;

    GioneeF301LearnTask(GioneeF301Ir xowner) {
        owner = xowner;
    }

    private int frequency;
    private int[] pulses;

    @Override
    public void run() {
        try {
            AppLog.debug("start learning! stopFlag is "+ this.owner.stopFlag.get());
            while (true) {
                if (this.owner.stopFlag.get() || this.owner.learnTask != this)
                    return;
                if (System.currentTimeMillis() - this.owner.learnStartTime.get() > 50000L) {
                    this.owner.notifyResult("Time out !", null);
                    this.owner.stopFlag.set(true);
                    return;
                }
                Thread.sleep(500L);
                AppLog.debug("I am learning !");
                // Rechecked after the sleep: a task replaced in the meantime skips the read and
                // returns at the top of the loop.
                if (this.owner.learnTask != this || !this.owner.irService.GetLearningStatus())
                    continue;

                /**
                 * 终结条件，判断是否已经停止学习
                 */
                this.owner.stopFlag.set(true);

                this.frequency = this.owner.irService.ReadIRFrequency();
                this.pulses = this.owner.irService.ReadIRCode();

                List<Integer> pat = new ArrayList<Integer>();
                int mainCode = 0;

                /**
                 * 转换 学到的脉冲序列到 IRP 格式
                 */
                for (int i = 0; i < this.pulses.length; ++i) {
                    // Values are carrier cycles, and those under 1000 are copied without being
                    // counted. For [300, 9000, 500, 40000, 300] copying stops after 40000, keeping
                    // four values; with fewer than two long values, all of them are kept.
                    int n = this.pulses[i];
                    pat.add(n);
                    if (n < 1000) {
                        continue;
                    }
                    ++mainCode;
                    if (mainCode == 2)
                        break;
                }
                int[] llPattern = new int[pat.size()];
                int totalTime = 0;
                for (int i = 0; i < pat.size(); ++i) {
                    totalTime+=pat.get(i);
                    // 21 cycles at 38000 Hz give 1000000*21/38000 = 552.6, stored as 552.
                    llPattern[i] = (int) (1000000f * pat.get(i) / this.frequency);
                }
                // The cycle sum in milliseconds, plus one, must stay under 2000: 38000 cycles at
                // 38000 Hz give 1001. A frequency of 0 throws ArithmeticException here, which the
                // catch below reports.
                if (totalTime*1000/Long.valueOf(this.frequency)+ 1<2000) {
                    // Arrays.toString gives "[552, 4500]", which becomes "552,4500".
                    String patternStr = Arrays.toString(llPattern).replaceAll(" ", "")
                            .replaceAll("\\[", "").replaceAll("\\]", "");
                    AppLog.debug("LEARNED repeatCount: 1");
                    AppLog.debug("LEARNED Freq:" + this.frequency);
                    AppLog.debug("LEARNED pattern:" + patternStr);
                    LearnedCode code = new LearnedCode();
                    code.pattern = patternStr;
                    code.frequency = this.frequency;
                    this.owner.notifyResult("Learn IR Success", code);
                } else {
                    this.owner.notifyResult("Learn IR Failed : FRUITERRORLEARNHALTED, over 2 secs of IR code, impossilbe!", null);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            this.owner.stopFlag.set(true);
            this.owner.notifyResult(e.toString(), null);
        }
    }
}
