/*
 * Client-side ISeldenoManager that turns each method call into one binder transaction on a remote
 * SeldenoManagerStub. Each method writes the interface token and then its arguments in a fixed
 * order. It transacts with the matching TRANSACTION_ code and reads the exception marker before
 * the result. The write order must mirror the reads in SeldenoManagerStub.onTransact, or values
 * land in the wrong parameters.
 */
package com.seldeno.app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SeldenoManagerProxy implements ISeldenoManager {
	
    private IBinder remote;

    SeldenoManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

	@Override
	public boolean registerCallback(String deviceId, int deviceBrandId, ManagerCallback callback)
			throws RemoteException {
		// Both parcels are recycled in finally, so they go back to the pool even when transact or
		// readException throws; in that case no result is returned.
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result;
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ISeldenoManager");
            _data.writeString(deviceId);
            _data.writeInt(deviceBrandId);
            // A null callback is sent as a null binder, and the stub's asInterface turns that back
            // into null.
            _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
            remote.transact(SeldenoManagerStub.TRANSACTION_registerCallback, _data, _reply, 0);
            _reply.readException();
            // Booleans travel as ints; the stub writes 1 or 0, and any nonzero value reads as
            // true.
            result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
	}

	@Override
	public boolean registerCallbackById(int deviceBrandId, String deviceModelIds, ManagerCallback callback)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result;
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ISeldenoManager");
            _data.writeInt(deviceBrandId);
            // Here the int comes before the string, the reverse of registerCallback's
            // string-then-int order; the stub reads them in this same order.
            _data.writeString(deviceModelIds);
            _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
            remote.transact(SeldenoManagerStub.TRANSACTION_registerCallbackById, _data, _reply, 0);
            _reply.readException();
            result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
	}

	@Override
	public String getStatus() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String result;
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ISeldenoManager");
            remote.transact(SeldenoManagerStub.TRANSACTION_getStatus, _data, _reply, 0);
            _reply.readException();
            // A null string written by the service reads back as null.
            result = _reply.readString();
        } finally {
        	_reply.recycle();
            _data.recycle();
        }
        return result;
	}

	@Override
	public String getInfo() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String result;
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ISeldenoManager");
            // Same no-argument pattern as getStatus, differing only in the transaction code.
            remote.transact(SeldenoManagerStub.TRANSACTION_getInfo, _data, _reply, 0);
            _reply.readException();
            result = _reply.readString();
        } finally {
        	_reply.recycle();
            _data.recycle();
        }
        return result;
	}

	@Override
	public boolean submitIds(int deviceBrandId, int deviceModelId)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result;
        try {
        	_data.writeInterfaceToken("com.seldeno.app.aidl.ISeldenoManager");
            _data.writeInt(deviceBrandId);
            _data.writeInt(deviceModelId);
            // Brand id precedes model id, matching the order in which the stub reads them.
            remote.transact(SeldenoManagerStub.TRANSACTION_submitIds, _data, _reply, 0);
            _reply.readException();
            result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return result;
	}

}
