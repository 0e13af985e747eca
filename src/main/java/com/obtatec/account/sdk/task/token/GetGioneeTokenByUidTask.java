/*
 * Asks the remote account interface for token info using params[0] and params[1], then hands the
 * raw string and a LoginResultListener to the base-class onGetLoginInfoPostExecute. The background
 * step holds mLock for the whole remote call. If the interface is not yet set, it first waits on
 * that lock.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.os.RemoteException;

import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

public class GetGioneeTokenByUidTask extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";
	private LoginResultListener mListener;

	public GetGioneeTokenByUidTask(LoginResultListener listener, Context context) {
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
			String loginResult = null;
			try {
				// token looked up by user id
				loginResult = mGNAccountInterface.getTokenInfo(params[0],
						params[1]);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// Wakes one other thread waiting on mLock, if any, before the lock is released on
			// return.
			mLock.notify();
			return loginResult;
		}
	}

	@Override
	protected void onPostExecute(String loginResult) {
		super.onPostExecute(loginResult);
		onGetLoginInfoPostExecute(loginResult, mListener);
	}
}
