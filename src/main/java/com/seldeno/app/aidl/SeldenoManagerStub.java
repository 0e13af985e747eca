/*
 * Service-side base class. A subclass implements the five ISeldenoManager methods. onTransact
 * decodes each incoming call, runs the matching method, and writes a no-exception marker followed
 * by the result. asInterface gives a same-process client this object directly and gives other
 * clients a SeldenoManagerProxy around the binder.
 */
package com.seldeno.app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SeldenoManagerStub extends Binder implements ISeldenoManager {

	public SeldenoManagerStub() {
		// Registers this object under the descriptor, so queryLocalInterface in asInterface can
		// return it without a proxy.
		attachInterface(this, "com.seldeno.app.aidl.ISeldenoManager");
	}
	
	/**
	 * A null binder gives null, and a local ISeldenoManager is returned as is. Any other binder is
	 * wrapped in a SeldenoManagerProxy.
	 */
	public static ISeldenoManager asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iin = binder.queryLocalInterface("com.seldeno.app.aidl.ISeldenoManager");
		if (iin != null && iin instanceof ISeldenoManager) {
            return (ISeldenoManager) iin;
        }
        return new SeldenoManagerProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
	
	/**
	 * Codes run consecutively from FIRST_CALL_TRANSACTION, and SeldenoManagerProxy sends these
	 * same values. Renumbering one side alone misroutes calls.
	 */
	public static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION+0;
	public static final int TRANSACTION_registerCallbackById = IBinder.FIRST_CALL_TRANSACTION+1;
	public static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION+2;
	public static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION+3;
	public static final int TRANSACTION_submitIds = IBinder.FIRST_CALL_TRANSACTION+4;
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString("com.seldeno.app.aidl.ISeldenoManager");
            return true;
		case TRANSACTION_registerCallback:
			// enforceInterface throws SecurityException when the caller's interface token differs.
			data.enforceInterface("com.seldeno.app.aidl.ISeldenoManager");
			String deviceId = data.readString();
			int deviceTypeId = data.readInt();
			// A null binder gives a null callback, and a binder from another process becomes a
			// ManagerCallbackProxy.
			ManagerCallback _arg2 = ManagerCallbackStub.asInterface(data.readStrongBinder());
			boolean _result = registerCallback(deviceId, deviceTypeId, _arg2);
            reply.writeNoException();
            // true is sent as 1 and false as 0, which the proxy's nonzero check reads back.
            reply.writeInt((_result)?1:0);
			return true;
		case TRANSACTION_registerCallbackById:
			data.enforceInterface("com.seldeno.app.aidl.ISeldenoManager");
			int deviceBrandId = data.readInt();
			String deviceModelIds = data.readString();
			ManagerCallback _arg1 = ManagerCallbackStub.asInterface(data.readStrongBinder());
			boolean _result1 = registerCallbackById(deviceBrandId, deviceModelIds, _arg1);
			reply.writeNoException();
            reply.writeInt((_result1)?1:0);
			return true;
		case TRANSACTION_getStatus:
			data.enforceInterface("com.seldeno.app.aidl.ISeldenoManager");
			String _result2 = getStatus();
            reply.writeNoException();
            reply.writeString(_result2);
			return true;
		case TRANSACTION_getInfo:
			data.enforceInterface("com.seldeno.app.aidl.ISeldenoManager");
			String _result4 = getInfo();
            reply.writeNoException();
            reply.writeString(_result4);
			return true;
		case TRANSACTION_submitIds:
			data.enforceInterface("com.seldeno.app.aidl.ISeldenoManager");
			int deviceBrandIds = data.readInt();
			int deviceModelId = data.readInt();
			boolean _result3 = submitIds(deviceBrandIds, deviceModelId);
            reply.writeNoException();
            reply.writeInt((_result3)?1:0);
			return true;
		// Unknown codes fall back to Binder's default handling.
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

}
