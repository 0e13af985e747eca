/*
 * Sends infrared codes through another app's bound service, reached over a binder. The constructor
 * fails with NoClassDefFoundError unless the package it names is installed. start binds,
 * HonorServiceConnection stores a HonorRemote in remote once connected, and stop unbinds.
 */
package com.hzy.tvmao.ir.driver;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;

public class HonorIr implements IrTransmitter {
    ServiceConnection connection = new HonorServiceConnection(this);
    HonorRemote remote;

    public HonorIr() {
        if (!AppUtils.isPackageInstalled(TmApp.getContext(), "com.elvora.quicksetsdk.huawei")) {
            throw new NoClassDefFoundError();
        }
    }

    @Override
    public void send(int frequency, int[] pattern) {
        // remote stays null until the binding connects, so a send right after start is dropped
        // silently.
        if(remote!=null) {
            try {
                //获取发送 ir开始的时间
                long startTime = System.currentTimeMillis();
                remote.transmitCode(frequency, pattern);
                //获取发送 ir结束的时间
                long endTime = System.currentTimeMillis();
                //发送 ir所花费的时间
                long deltaTime = endTime - startTime;

                // Sums the pattern in microseconds. sleepTime then takes whole milliseconds by
                // integer division, so 999 µs adds nothing, and Math.max keeps a slow transmit
                // from producing a negative sleep.
                int durationTime = 0;
                for (int patternCount : pattern) {
                    durationTime += patternCount;
                }
                //睡眠整体将要发送 ir的时间 - 发送所花费的时间
                long sleepTime = durationTime / 1000 - deltaTime;

                // This blocks the caller after sending. With a pattern sum of 100000 and 5 ms
                // spent, the sleep is 95 ms.
                Thread.sleep(Math.max(0, sleepTime));

                AppLog.debug("sendIR spend time " + durationTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        Intent in = new Intent("com.elvora.control.IControl");
        in.setClassName("com.elvora.quicksetsdk.huawei", "com.elvora.control.Service");
        TmApp.getContext().bindService(in, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void stop() {
        TmApp.getContext().unbindService(connection);
    }

    @Override
    public String getName() {
        return "Honor";
    }
}
