/*
 * Sends and learns infrared codes through the IrSelflearning system service fetched under the name
 * LatticeIrService. start and stop power the device on and off, tracked by powered, and send
 * converts microsecond timings to carrier cycles. startLearning starts a session and runs a
 * GioneeF301LearnTask in the background, and the two share stopFlag, learnStartTime and learnTask.
 * The task reports through notifyResult, which ends the session and posts a GioneeF301Notifier to
 * the UI thread.
 */
package com.hzy.tvmao.ir.driver;

import android.app.LatticeIrService.IrSLearingException;
import android.app.LatticeIrService.IrSelflearning;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AppLog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调用金立 LatticeIrService 接口的红外发射与学习
 */
public class GioneeF301Ir implements IrTransmitter, LearnControl {
    /**
     * 上次学习是否已经停止
     */
    final AtomicBoolean stopFlag = new AtomicBoolean(true);
    /**
     * When the current session began. The task times out 50000 ms after it, and startLearning
     * rewrites it even mid-session, which restarts that window.
     */
    final AtomicLong learnStartTime = new AtomicLong();

    private final int timeoutMs = 50000;
    IrSelflearning irService;
    private boolean powered;

    private final String serviceName = "LatticeIrService";

    public GioneeF301Ir() {
        irService = (IrSelflearning)TmApp.getContext().getSystemService(serviceName);
        if (irService == null)
            throw  new NoClassDefFoundError();
    }

    @Override
    public void start() {
       try {
           if (irService.hasLatticeIrService() && !powered) {
               irService.DeviceInit();
               irService.PowerOn();
               powered = true;
           }
       }catch (Exception e) {
           e.printStackTrace();
       }
    }

    @Override
    public void stop() {
       if (powered) {
           try {
               irService.PowerOff();
               irService.DeviceExit();
               AppLog.debug("LATTICE_IR_SERVICE PowerOff and DeviceExit!");
           } catch (Exception e) {
               e.printStackTrace();
           }
           powered = false;
       }
    }

    @Override
    public void send(int frequency, int[] pattern) {
        //IrSelflearning 第二个参数不是微秒格式的pattern，需要转换为载波周期数
        int[] count = new int[pattern.length];

        for (int i =0; i < count.length; i++) {
            // Truncated toward zero: at 38000 Hz a 560 µs entry gives 21.28, which is sent as 21.
            count[i] = (int)(pattern[i]/1000000f*frequency);
        }
        try {
            AppLog.info("sending IR frequency: " + frequency +
                    "======== Code: " + Arrays.toString(count));
            irService.transmit(frequency, count);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "GioneeIRF301";
    }

    LearnListener listener;
    /** The task of the current session; a task that is no longer this one stops polling. */
    volatile Runnable learnTask;

    @Override
    public boolean startLearning(LearnListener learnListener) {
        boolean result = true;

        try {
            // Runs on every call, even if start already powered the device, and leaves powered
            // unchanged.
            irService.DeviceInit();
            irService.PowerOn();
        }catch (IrSLearingException e) {
            e.printStackTrace();
        }

        listener = learnListener;

        // A session is already running, so only the listener and start time are replaced, its task
        // keeps polling, and true is returned.
        if (!stopFlag.get()) {
            //更新时间
            learnStartTime.set(System.currentTimeMillis());
            AppLog.debug("Already learning");
        }else {
            try {
                if (irService.StartLearning()) {
                    learnStartTime.set(System.currentTimeMillis());
                    stopFlag.set(false);
                    // Assigned before scheduling, because the task quits as soon as learnTask is
                    // not itself.
                    learnTask = new GioneeF301LearnTask(this);
                    UiHandler.runInBackground(learnTask);
                } else {
                    result = false;
                }
            } catch (Exception e) {
                AppLog.debug("irlearn()====== catch()" + e.getMessage());
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean cancelLearning() {
        boolean r = true;
        // Returns true when nothing was running and false after stopping a session. stopFlag is
        // set first, so the task returns at its next check.
        if (stopFlag.get()) {
            AppLog.debug("Already canceled learning");
        }else {
            stopFlag.set(true);
            try {
                AppLog.debug("Stopped learning");
                irService.StopLearning();
            }catch (Exception e) {
                e.printStackTrace();
            }
            r = false;
        }
        return r;
    }

    /**
     * 异步通知结果
     */
    void notifyResult(String note, LearnedCode code) {
        AppLog.debug(note);
        // On the task's timeout path stopFlag is still false, so this calls StopLearning. After a
        // read or an exception the task has already set it, so this only logs.
        cancelLearning();//恢复状态
        if (listener != null)
            UiHandler.postToUi(new GioneeF301Notifier(this, code, note));
    }
}
