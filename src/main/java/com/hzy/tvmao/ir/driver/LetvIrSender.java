/*
 * Sends IR by binding to a service in a separately installed package and calling it over Binder.
 * The constructor throws NoClassDefFoundError when that package is missing. start binds with a
 * LetvServiceConnection, which fills in proxy once connected, and stop unbinds. Until that
 * connection arrives, send does nothing.
 */
package com.hzy.tvmao.ir.driver;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;

public class LetvIrSender implements IrTransmitter {

    LetvRemoteProxy proxy;
    ServiceConnection serviceConnection = new LetvServiceConnection(this);

    public LetvIrSender() {

        if(!AppUtils.isPackageInstalled(TmApp.getContext(), "com.elvora.quicksetsdk.letv")) {
            throw new NoClassDefFoundError();
        }
    }

    @Override
    public void send(int hz, int[] pattern) {
        if(proxy!=null){
            try {
                long start = System.currentTimeMillis();
                proxy.transmit(hz, pattern);
                long now = System.currentTimeMillis();
                long spendTime = now -start;
                int interval =0;
                // Pattern entries are summed as microseconds, then turned into milliseconds. For
                // example, a total of 67500 gives 67 ms; if transmit took 10 ms, the calling
                // thread sleeps another 57 ms.
                for(int i=0;i<pattern.length;i++)
                    interval += pattern[i];
                // wait until the pattern has been sent
                Thread.sleep(Math.max(0, interval / 1000 - spendTime));
                AppLog.debug("sendIR spend time "+interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        Intent i = new Intent("com.elvora.control.IControl");
        i.setClassName("com.elvora.quicksetsdk.letv", "com.elvora.control.Service");
        TmApp.getContext().bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void stop() {
        TmApp.getContext().unbindService(serviceConnection);
    }

    @Override
    public String getName() {
        return "LetvIR";
    }

}
