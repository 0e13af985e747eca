/*
 * Fetches login info for params[0] from the remote account interface and reports it to a
 * LoginStatusListener through onLogin. The remote call runs under mLock. If the interface is not
 * yet set, it first waits on that lock. On completion, a JSON result with both user_id and token
 * non-empty is forwarded whole. Otherwise a smaller JSON is built from the GioneeAccount
 * singleton's stored user id and username.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.obtatec.account.sdk.GioneeAccount;
import com.obtatec.account.sdk.listener.LoginStatusListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGioneeTokenLimitSucessTask extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";
	private LoginStatusListener mListener;
	public GetGioneeTokenLimitSucessTask(LoginStatusListener listener,  Context context) {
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
			// Stays null if the remote call throws RemoteException, which the completion step
			// treats as an empty result.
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
				// Example: {"user_id":"7","token":"t"} is passed to onLogin unchanged, while
				// {"user_id":"7"} falls to the else branch.
				if (!TextUtils.isEmpty(uidInfo) && !TextUtils.isEmpty(gntoken)) {
					mListener.onLogin(loginInfo.toString());
				} else {
					// Fallback values are read through GioneeAccount.getInstance with its static
					// mContext rather than this task's context, and getUsername fills tel_no.
					String localPhoneNumber=GioneeAccount.getInstance(GioneeAccount.mContext)
					.getUsername();
					String userId=GioneeAccount.getInstance(GioneeAccount.mContext)
					.getUserId();
					JSONObject loginSucess = new JSONObject();
					loginSucess.put("user_id", userId);
					loginSucess.put("tel_no", localPhoneNumber);
					mListener.onLogin(loginSucess.toString());
				}
			} catch (JSONException e) {
				// A malformed result is only logged, and the listener gets no call, just as with
				// an empty result.
				LogUtil.i(TAG, e.toString());
			}
		} else {
			LogUtil.i(TAG, "result is empty");
		}
	}
}
