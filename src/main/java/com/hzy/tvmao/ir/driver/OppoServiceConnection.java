/*
 * Connects the binding to OppoIrSender. onServiceConnected wraps the binder in a new
 * OppoRemoteProxy and stores it as the sender's proxy, which enables send; onServiceDisconnected
 * only logs.
 */
package com.hzy.tvmao.ir.driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class OppoServiceConnection implements ServiceConnection {
    final OppoIrSender owner;

    OppoServiceConnection(OppoIrSender sender) {
        this.owner = sender;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        System.out.println("Honor.onServiceConnected");
        this.owner.proxy = new OppoRemoteProxy(this.owner, binder);
    }

    public void onServiceDisconnected(ComponentName name) {
        System.out.println("Honor.onServiceDisconnected");
    }
}
