/*
 * Transmits through the platform ConsumerIrManager. Construction throws NoClassDefFoundError when
 * the service is absent or reports no emitter.
 */
package com.hzy.tvmao.ir.driver;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;

import java.util.Arrays;

public class KitkatIrPulseSender implements IrTransmitter {

    /**
     * Public and non-final; send skips transmission whenever it is null.
     */
    public ConsumerIrManager consumerIrManager;

    @TargetApi(19)
    public KitkatIrPulseSender() {
        consumerIrManager = (ConsumerIrManager) TmApp.getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (consumerIrManager == null || !consumerIrManager.hasIrEmitter()) {
            throw new NoClassDefFoundError();
        }
    }

    @TargetApi(19)
    @Override
    public void send(int hz, int[] pattern) {
        if (consumerIrManager != null) {
            // convert microsecond durations to carrier cycle counts
            for (int i=0;i<pattern.length;i++){
                // The caller's array is overwritten in place. For example, at 38000 Hz an entry of
                // 1000 becomes 1000 / 1000000 × 38000 = 38, and the cast drops any fraction.
                pattern[i] = (int) (pattern[i] / (1000 * 1000f) * hz);
            }
            AppLog.info("sending IR pulse: " + hz + "======== Code: " + Arrays.toString(pattern));
            consumerIrManager.transmit(hz, pattern);
        }
    }

    @TargetApi(19)
    @Override
    public void start() {
    }

    @TargetApi(19)
    @Override
    public void stop() {
    }

    @Override
    public String getName() {
        return "KitkatIR_Pulse";
    }
}
