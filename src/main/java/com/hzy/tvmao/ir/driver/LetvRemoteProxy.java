/*
 * Client-side stub for the bound service. transmit writes the interface token, frequency and
 * pattern into a Parcel, issues transaction 18, and returns the int from the reply. Any exception
 * is caught and yields -1, including a remote error rethrown by readException or a call on a null
 * binder. Both parcels are recycled in finally.
 */
package com.hzy.tvmao.ir.driver;

import android.os.IBinder;
import android.os.Parcel;

public class LetvRemoteProxy {

    final LetvIrSender owner;
    private IBinder remote;

    public LetvRemoteProxy(LetvIrSender letvIrSender, IBinder binder) {
        this.owner = letvIrSender;
        this.remote = null;
        this.remote = binder;
    }

    public int transmit(int hz, int[] pattern) {
        int result = -1;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if(this.remote!=null){
        }
        try {
            data.writeInterfaceToken("com.elvora.control.IControl");
            data.writeInt(hz);
            data.writeIntArray(pattern);
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            result = reply.readInt();

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
