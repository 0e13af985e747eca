/*
 * Fetches login info for params[0] from the remote account interface, parses it as JSON and
 * reports to a GioneeTokenListener. The remote call runs under mLock, after waiting on that lock
 * if the interface is not yet set. Each completion branch ends in one listener call. When user_id
 * and token are both non-empty, onComplete receives the token, user id, tel_no and ul; otherwise
 * onError is called.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.obtatec.account.sdk.listener.GioneeTokenListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGioneeTokenTask extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";
	private GioneeTokenListener mListener;

	public GetGioneeTokenTask(GioneeTokenListener listener, Context context) {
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
			// Stays null when RemoteException is thrown, and then reaches onError through the
			// empty-result branch.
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

	@SuppressWarnings("unused")
	@Override
	protected void onPostExecute(String loginResult) {
		super.onPostExecute(loginResult);

		LogUtil.i(TAG, "onPostExecute,result=" + loginResult);
		if (!TextUtils.isEmpty(loginResult)) {
			JSONObject loginInfo;
			try {
				loginInfo = new JSONObject(loginResult);

				String uidInfo = null;
				String gntoken = null;
				String phoneNumber = null;
				String userName = null;
				if (loginInfo.has("user_id")) {
					uidInfo = loginInfo.getString("user_id");
				}
				if (loginInfo.has("tel_no")) {
					phoneNumber = loginInfo.getString("tel_no");
				}
				if (loginInfo.has("token")) {
					gntoken = loginInfo.getString("token");
				}
				if (loginInfo.has("ul")) {
					userName = loginInfo.getString("ul");
				}
				// tel_no and ul are optional and stay null when absent, so
				// {"user_id":"7","token":"t"} gives onComplete("t", "7", null, null).
				if (!TextUtils.isEmpty(uidInfo) && !TextUtils.isEmpty(gntoken)) {
					mListener.onComplete(gntoken, uidInfo, phoneNumber,
							userName);
				} else {
					// A missing or empty user_id or token yields a plain Exception with no
					// message.
					mListener.onError(new Exception());
				}
			} catch (JSONException e) {
				LogUtil.i(TAG, e.toString());
				mListener.onError(e);
			}

		} else {
			LogUtil.i(TAG, "result is empty");
			mListener.onError(new Exception());
		}
	}
}
