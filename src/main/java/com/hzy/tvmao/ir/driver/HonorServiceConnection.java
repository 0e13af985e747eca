/*
 * Hands the binder from the platform's bind callback to HonorIr by replacing owner.remote on each
 * connect. A disconnect only logs, so remote keeps the old binder.
 */
package com.hzy.tvmao.ir.driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class HonorServiceConnection implements ServiceConnection {
    final HonorIr owner;

    HonorServiceConnection(HonorIr xowner) {
        owner = xowner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        System.out.println("Honor.onServiceConnected");
        owner.remote = new HonorRemote(owner, iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        System.out.println("Honor.onServiceDisconnected");
    }
}
