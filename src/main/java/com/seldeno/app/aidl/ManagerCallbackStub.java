/*
 * Receiving side of the callback. onTransact unpacks incoming binder calls and passes the message
 * string to the subclass's onMessage. asInterface turns any binder into a ManagerCallback.
 */
package com.seldeno.app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ManagerCallbackStub extends Binder implements
		ManagerCallback {
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.seldeno.app.aidl.ManagerCallback");
			return true;
		case TRANSACTION_onMessage:
			// Rejects parcels whose interface token differs from the one ManagerCallbackProxy
			// writes.
			data.enforceInterface("com.seldeno.app.aidl.ManagerCallback");
			String _arg1 = data.readString();
			onMessage(_arg1);
			reply.writeNoException();
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * A null binder gives null. When queryLocalInterface finds a ManagerCallback, that object is
	 * returned as is; any other binder is wrapped in a ManagerCallbackProxy.
	 */
	public static ManagerCallback asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iin = binder.queryLocalInterface("com.seldeno.app.aidl.ManagerCallback");
		if (iin != null && iin instanceof ManagerCallback) {
            return (ManagerCallback) iin;
        }
        return new ManagerCallbackProxy(binder);
	}

	/**
	 * Must equal the code ManagerCallbackProxy sends, or calls fall through to Binder's default
	 * handling.
	 */
	static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
