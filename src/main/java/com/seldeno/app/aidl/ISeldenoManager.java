/*
 * Declares the remote service contract. SeldenoManagerStub dispatches its calls, and
 * SeldenoManagerProxy marshals them. Every method throws RemoteException when the cross-process
 * call fails.
 */
package com.seldeno.app.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISeldenoManager extends IInterface{
	//注册服务返回
	public boolean registerCallback(String deviceId, int deviceBrandId, ManagerCallback callback) throws RemoteException;
	public boolean registerCallbackById(int deviceBrandId, String deviceModelIds, ManagerCallback callback) throws RemoteException;
	public String getStatus() throws RemoteException;
	public String getInfo() throws RemoteException;
	//提交服务报告	
	public boolean submitIds(int deviceBrandId, int deviceModelId) throws RemoteException;
}
