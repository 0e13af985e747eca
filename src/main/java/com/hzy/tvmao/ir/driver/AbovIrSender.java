/*
 * Wraps an AbovIrDevice as an IR transmitter that can also learn codes. send passes the pattern
 * straight to the device. startLearning hands the work to a LearnTask on a background thread, and
 * that task reads and clears the shared learning flag.
 */
package com.hzy.tvmao.ir.driver;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;

public class AbovIrSender implements IrTransmitter, LearnControl {

    com.abovir.driver.AbovIrDevice driver;
    /**
     * LearnTask sets this to true while it polls the device. cancelLearning clears it, which ends
     * the poll loop.
     */
    boolean learning = false;

    public AbovIrSender() {
        driver = new com.abovir.driver.AbovIrDevice(TmApp.getContext());
        if (driver != null && driver.init()) {//如果初始化成功
            return;
        }
        // Construction fails unless driver.init() reports success.
        throw new NoClassDefFoundError();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void send(int hz, int[] pattern) {
        driver.send(hz, pattern, null, false, true);
    }

    @Override
    public String getName() {
        return "AbovIR";
    }

    /**
     * Learning runs in LearnTask and results arrive through the listener.
     */
    @Override
    public boolean startLearning(LearnListener listener) {
        UiHandler.runInBackground(new LearnTask(this,listener));
        return true;
    }
    @Override
    public boolean cancelLearning() {
        learning = false;
        return true;
    }

}
