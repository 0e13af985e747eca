/*
 * Drives an LgeIrDevice, which is created only when LgeIrDevice.isSupported is true; an
 * unsupported device does not make the constructor throw. stop closes the device and sets it to
 * null, and send recreates it on demand, so sending still works after stop.
 */
package com.hzy.tvmao.ir.driver;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;
import com.lgeir.sdk.core.LgeIrCallback;
import com.lgeir.sdk.core.LgeIrDevice;

public class LgeIrSender  implements IrTransmitter{

    /**
     * Passed to every LgeIrDevice.create call.
     */
    public LgeIrCallback learnListener;
    private LgeIrDevice lgeIr;

    public LgeIrSender() {
        learnListener = new LgeLearnListener(this);
        if(LgeIrDevice.isSupported(TmApp.getContext())){
            lgeIr = LgeIrDevice.create(TmApp.getContext(), learnListener);
        }
    }
    @Override
    public void start() {
    }

    @Override
    public void stop() {
        if(lgeIr!=null){
            lgeIr.close();
            lgeIr = null;
        }
    }

    @Override
    public void send(int hz, int[] pattern) {
        // Recreates the device after stop, or after a failed first support check, if it is now
        // supported.
        if(lgeIr==null&& LgeIrDevice.isSupported(TmApp.getContext()) ){
            lgeIr = LgeIrDevice.create(TmApp.getContext(), learnListener);
        }
        long start = System.currentTimeMillis();
        if (lgeIr != null) lgeIr.send(hz,pattern);
        long now = System.currentTimeMillis();
        long spendTime = now -start;
        int interval =0;
        // The thread sleeps for the pattern's duration even when no device exists. For example,
        // entries summing 45000 µs give 45 ms, minus the time already spent.
        for(int i=0;i<pattern.length;i++)
            interval += pattern[i];
        // wait until the pattern has been sent
        try {
            Thread.sleep(Math.max(0, interval / 1000 - spendTime));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppLog.debug("sendIR spend time "+interval);
    }

    @Override
    public String getName() {
        return "LGEIR";
    }

}
