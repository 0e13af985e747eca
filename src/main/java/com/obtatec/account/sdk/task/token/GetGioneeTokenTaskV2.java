/*
 * Fetches login info for params[0] from the remote account interface and passes the raw, unparsed
 * string to the base-class onGetLoginInfoPostExecute with a LoginResultListener. The remote call
 * runs under mLock, after waiting on the lock if the interface is not yet set. Before returning,
 * notify wakes one other waiter.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.os.RemoteException;

import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

public class GetGioneeTokenTaskV2 extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";
	private LoginResultListener mListener;

	public GetGioneeTokenTaskV2(LoginResultListener listener, Context context) {
		super(context);
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		LogUtil.i(TAG, "doInBackground");
		synchronized (mLock) {
			if (mGNAccountInterface == null) {
				try {
					mLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Left null when the remote call throws RemoteException.
			String loginResult = null;
			try {
				loginResult = mGNAccountInterface.getInfo(params[0]);;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			mLock.notify();
			return loginResult;
		}
	}


	@Override
	protected void onPostExecute(String loginResult) {
		super.onPostExecute(loginResult);
		LogUtil.i(TAG, "onPostExecute,result=" + loginResult);
		onGetLoginInfoPostExecute(loginResult, mListener);
	}
}
