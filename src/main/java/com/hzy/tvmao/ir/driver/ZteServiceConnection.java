/*
 * Ties the binding to ZteIrSender. On connect it stores a new ZteRemoteProxy around the binder in
 * the sender's proxy field, which makes send active; on disconnect it just logs.
 */
package com.hzy.tvmao.ir.driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ZteServiceConnection implements ServiceConnection {
    final ZteIrSender owner;

    ZteServiceConnection(ZteIrSender sender) {
        this.owner = sender;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        System.out.println("Honor.onServiceConnected");
        this.owner.proxy = new ZteRemoteProxy(this.owner, binder);
    }

    public void onServiceDisconnected(ComponentName name) {
        System.out.println("Honor.onServiceDisconnected");
    }
}
