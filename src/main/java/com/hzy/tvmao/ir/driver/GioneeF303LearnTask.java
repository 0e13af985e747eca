/*
 * Background polling for one GioneeF303Ir learning session, ending in a single notifyResult call.
 * It waits 500 ms between checks. Once the service reports a capture, it reads the frequency and
 * cycle counts, trims them and converts them to microseconds, and accepts the result only when it
 * lasts under 2000 ms.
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
class GioneeF303LearnTask implements Runnable {
    GioneeF303LearnTask(GioneeF303Ir envelop) {
        owner = envelop;
    }

    final GioneeF303Ir owner;
    private int frequency;
    private int[] pulses;

    @Override
    public void run() {
        try {
            AppLog.debug("start learning! stopFlag is "+ owner.stopFlag.get());
            while (true) {
                if (owner.stopFlag.get() || owner.learnTask != this)
                    return;
                // notifyResult runs while stopFlag is still false, so it also calls StopLearning
                // on the service and sets the flag itself.
                if (System.currentTimeMillis() - owner.learnStartTime.get() > 50000L) {
                    owner.notifyResult("Time out !", null);
                    owner.stopFlag.set(true);
                    return;
                }
                Thread.sleep(500L);
                AppLog.debug("I am learning !");
                if (owner.learnTask != this || !owner.irService.GetLearningStatus())
                    continue;

                /**
                 * 终结条件，判断是否已经停止学习
                 */
                owner.stopFlag.set(true);

                frequency =owner.irService.ReadIRFrequency();
                pulses = owner.irService.ReadIRCode();

                List<Integer> pat = new ArrayList<Integer>();
                int mainCode = 0;

                /**
                 * 转换 学到的脉冲序列到 IRP 格式
                 */
                for (int i = 0; i < pulses.length; ++i) {
                    // Cycle counts of at least 1000 are counted, and copying ends after the second
                    // one: [9000, 4500, 560] keeps only [9000, 4500].
                    int n = pulses[i];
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
                    // Truncated: 22 cycles at 40000 Hz give exactly 550 µs, and 21 cycles give
                    // 525.
                    llPattern[i] = (int) (1000000f * pat.get(i) / frequency);
                }
                // Milliseconds of the kept cycles plus one: 60000 cycles at 40000 Hz give 1501,
                // which is accepted. A zero frequency throws ArithmeticException into the catch
                // below.
                if (totalTime*1000/Long.valueOf(frequency)+ 1<2000) {
                    // Strips spaces and brackets, so [550, 525] becomes 550,525, the
                    // comma-separated form LearnedCode.pattern holds.
                    String patternStr = Arrays.toString(llPattern).replaceAll(" ", "")
                            .replaceAll("\\[", "").replaceAll("\\]", "");
                    AppLog.debug("LEARNED repeatCount: 1");
                    AppLog.debug("LEARNED Freq:" + frequency);
                    AppLog.debug("LEARNED pattern:" + patternStr);
                    LearnedCode code = new LearnedCode();
                    code.pattern = patternStr;
                    code.frequency = frequency;
                    owner.notifyResult("Learnt success !", code);
                } else {
                    owner.notifyResult("Learn IR error = FRUITERRORLEARNHALTED, over 2 secs of IR code, impossilbe!", null);
                }
            }
        }catch (Exception e) {
            // An interrupted sleep or any service exception ends the session. The flag is set
            // first, so cancelLearning skips StopLearning and e.toString() is reported as the
            // error.
            e.printStackTrace();
            owner.stopFlag.set(true);
            owner.notifyResult(e.toString(), null);
        }
    }
}
