/*
 * Sends infrared codes through the platform ConsumerIrManager, passing microsecond patterns
 * unchanged. The constructor throws NoClassDefFoundError when the service is absent or reports no
 * emitter, so an instance exists only on hardware that has one. The manager needs no session, so
 * start and stop are empty.
 */
package com.hzy.tvmao.ir.driver;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;

import java.util.Arrays;

public class KitkatIr implements IrTransmitter {
    public android.hardware.ConsumerIrManager consumerIr;
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public KitkatIr() {
        consumerIr =  (android.hardware.ConsumerIrManager) (TmApp.getContext().getSystemService(Context.CONSUMER_IR_SERVICE));
        if (consumerIr == null || !consumerIr.hasIrEmitter())
            throw new NoClassDefFoundError();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void send(int frequency, int[] pattern) {
        if (consumerIr == null) return;
        AppLog.info("sending IR frequency: " + frequency +
                "======== Code: " + Arrays.toString(pattern));
        // Unlike the other drivers here, no conversion to carrier cycles happens before
        // transmitting.
        consumerIr.transmit(frequency, pattern);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void start() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void stop() {
    }

    @Override
    public String getName() {
        return "KitkatIR";
    }
}
