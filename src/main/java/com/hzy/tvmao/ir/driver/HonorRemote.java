/*
 * Wraps the service's binder and performs one transmit call with a hand-built parcel holding the
 * interface token, the frequency and then the timing array, sent as transaction 18.
 */
package com.hzy.tvmao.ir.driver;

import android.os.IBinder;
import android.os.Parcel;

public class HonorRemote {
    final HonorIr owner;
    private IBinder binder;

    public HonorRemote(HonorIr xowner, IBinder iBinder) {
        owner = xowner;
        binder = null;
        this.binder = iBinder;
    }

    public int transmitCode(int frequency, int[] timings) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result = -1;
        try {
            data.writeInterfaceToken("com.elvora.control.IControl");
            data.writeInt(frequency);
            data.writeIntArray(timings);
            this.binder.transact(18, data, reply, 0);
            // readException rethrows an exception reported by the service. That, or any transact
            // failure, is caught and leaves -1 as the result.
            reply.readException();
            result = reply.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
