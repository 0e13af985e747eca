/*
 * Binder stub for the bound service. transmit writes the interface token, frequency and pattern,
 * performs transaction 18, and returns the reply's int. Any exception is caught and gives -1,
 * including one rethrown by readException or a null binder. Both parcels are always recycled in
 * finally.
 */
package com.hzy.tvmao.ir.driver;

import android.os.IBinder;
import android.os.Parcel;

public class OppoRemoteProxy {
    final OppoIrSender owner;
    private IBinder remote;

    public OppoRemoteProxy(OppoIrSender oppoIrSender, IBinder binder) {
        this.owner = oppoIrSender;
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
