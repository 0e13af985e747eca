/*
 * Links the binding to LetvIrSender. On connect it wraps the binder in a new LetvRemoteProxy
 * stored in the sender's proxy field, which lets send work; on disconnect it only logs.
 */
package com.hzy.tvmao.ir.driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class LetvServiceConnection implements ServiceConnection {
    final LetvIrSender owner;

    LetvServiceConnection(LetvIrSender sender) {
        this.owner = sender;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        System.out.println("Honor.onServiceConnected");
        this.owner.proxy = new LetvRemoteProxy(this.owner, binder);
    }

    public void onServiceDisconnected(ComponentName name) {
        System.out.println("Honor.onServiceDisconnected");
    }
}
