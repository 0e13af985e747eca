/*
 * Client-side proxy that forwards onMessage through an IBinder to a remote ManagerCallbackStub.
 */
package com.seldeno.app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ManagerCallbackProxy implements ManagerCallback {

    private IBinder remote;
    
    ManagerCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onMessage(String msg) throws RemoteException {
		// Both parcels come from a pool and are recycled in finally, so they go back even when
		// transact throws.
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ManagerCallback");
        	_data.writeString(msg);
            remote.transact(ManagerCallbackStub.TRANSACTION_onMessage, _data, _reply, 0);
            // Rethrows any exception that the receiving side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
	}

}
