/*
 * Declares four string calls to the account app's service and carries them across a binder. Stub
 * runs on the serving side and turns each incoming transaction into a call on itself, while Proxy
 * runs on the client side and packs each call into a parcel. asInterface chooses between them: a
 * binder from the same process yields its local object, any other is wrapped in a Proxy. Arguments
 * are read in the order they were written, so both sides must keep each method's parameter order.
 */
package com.obtatec.account.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the account app's service. Every call returns a JSON reply (see
 * GioneeAccountBaseTask). The stub and the proxy agree on the descriptor and the call codes.
 */
public interface GNAccountInterface extends IInterface {
	String getInfo(String appId) throws RemoteException;

	String getTokenInfo(String appId, String uid) throws RemoteException;

	String getLastAppidTokenInfo(String appId) throws RemoteException;

	String getLastAppidToken(String appId, String lastAppId) throws RemoteException;

	abstract class Stub extends Binder implements GNAccountInterface {
		static final String DESCRIPTOR = "com.obtatec.account.sdk.aidl.GNAccountInterface";
		/**
		 * The four codes run one after another from FIRST_CALL_TRANSACTION, and the range check in
		 * onTransact relies on that, so a new method needs the next code and a new upper bound.
		 */
		static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_getTokenInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getLastAppidTokenInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getLastAppidToken = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			// Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
			// object, so calls in the same process skip parceling.
			attachInterface(this, DESCRIPTOR);
		}

		public static GNAccountInterface asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface local = obj.queryLocalInterface(DESCRIPTOR);
			if (local instanceof GNAccountInterface) {
				return (GNAccountInterface) local;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Codes outside the four go to Binder's own handling, which covers the framework's
			// standard transactions.
			if (code < TRANSACTION_getInfo || code > TRANSACTION_getLastAppidToken) {
				return super.onTransact(code, data, reply, flags);
			}
			// Checks the token that Proxy writes first and throws SecurityException when a caller
			// sent a different descriptor.
			data.enforceInterface(DESCRIPTOR);
			String result;
			if (code == TRANSACTION_getInfo) {
				result = getInfo(data.readString());
			} else if (code == TRANSACTION_getTokenInfo) {
				result = getTokenInfo(data.readString(), data.readString());
			} else if (code == TRANSACTION_getLastAppidTokenInfo) {
				result = getLastAppidTokenInfo(data.readString());
			} else {
				// Only getLastAppidToken can reach here, because the range check has already ruled
				// out every other code.
				result = getLastAppidToken(data.readString(), data.readString());
			}
			// The no-exception marker goes before the result because the proxy reads it first
			// through readException.
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}

		private static class Proxy implements GNAccountInterface {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			/**
			 * Writes the descriptor, then each argument in order, sends the call and returns the
			 * single string in the reply.
			 */
			private String call(int code, String... args) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					for (String arg : args) {
						data.writeString(arg);
					}
					// Flags 0 make the call wait until the service has written its reply.
					remote.transact(code, data, reply, 0);
					// Rethrows an exception that the service wrote into the reply in place of a
					// result.
					reply.readException();
					return reply.readString();
				} finally {
					// Both parcels go back to the pool in finally, even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getInfo(String appId) throws RemoteException {
				return call(TRANSACTION_getInfo, appId);
			}

			@Override
			public String getTokenInfo(String appId, String uid) throws RemoteException {
				return call(TRANSACTION_getTokenInfo, appId, uid);
			}

			@Override
			public String getLastAppidTokenInfo(String appId) throws RemoteException {
				return call(TRANSACTION_getLastAppidTokenInfo, appId);
			}

			@Override
			public String getLastAppidToken(String appId, String lastAppId) throws RemoteException {
				return call(TRANSACTION_getLastAppidToken, appId, lastAppId);
			}
		}
	}
}
