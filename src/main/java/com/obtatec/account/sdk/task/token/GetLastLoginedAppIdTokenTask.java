/*
 * Requests token info for an app id from the remote account interface and passes the string to
 * onGetLoginInfoStringPostExecute with a LoginResultListener. It chooses between two remote
 * methods by comparing a requested app id with a last one. The call runs under mLock, after
 * waiting on it if the interface is unset.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

public class GetLastLoginedAppIdTokenTask extends GioneeAccountBaseTask{
	protected LoginResultListener mListener;

	public GetLastLoginedAppIdTokenTask(LoginResultListener listener,Context context) {
		super(context);
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		LogUtil.i("doInBackground");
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
				String paramAppid=null;
				String lastAppid=null;
				// Expects one or two ids. With two ids and an empty first, both sides become
				// params[1]; with one id, both are params[0].
				if (params.length==2){
					if(!TextUtils.isEmpty(params[0])) {
						paramAppid = params[0];
						lastAppid=params[1];
					} else {
						paramAppid = params[1];
						lastAppid=params[1];
					}
				}else {
					paramAppid = params[0];
					lastAppid=params[0];
				}
				// Example: ("a","b") calls getLastAppidToken("a","b"), while ("","b") and
				// ("b","b") both call getLastAppidTokenInfo("b").
				if(paramAppid.equals(lastAppid)) {
					loginResult = mGNAccountInterface.getLastAppidTokenInfo(lastAppid);
				} else {
					loginResult = mGNAccountInterface.getLastAppidToken(paramAppid, lastAppid);
				}
				
				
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
		LogUtil.i("onPostExecute,result=" + loginResult);
		onGetLoginInfoStringPostExecute(loginResult, mListener);
	}
}
