/*
 * Declares the message sink that a client hands to the service's registration calls.
 */
package com.seldeno.app.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ManagerCallback extends IInterface {
	//实现此AIDL服务
	public void onMessage(String msg) throws RemoteException;
}
