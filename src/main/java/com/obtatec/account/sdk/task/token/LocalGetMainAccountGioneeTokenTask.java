/*
 * Gets main account token info for params[0] through GetTokenUtil with this task's context, then
 * passes the string result to onGetLoginInfoStringPostExecute with a LoginResultListener.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;

import com.obtatec.account.sdk.core.utils.GetTokenUtil;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

public class LocalGetMainAccountGioneeTokenTask  extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";

	private LoginResultListener mListener;

	Context mContext;

	public LocalGetMainAccountGioneeTokenTask(LoginResultListener listener, Context context) {
		super(context);
		mListener = listener;
		mContext = context;
	}

	/**
	 * Returns false. doInBackground here never touches mGNAccountInterface or mLock, so it does
	 * not wait for the remote interface.
	 */
	@Override
	public boolean needBind() {
		return false;
	}

	@Override
	protected String doInBackground(String... params) {

		LogUtil.i(TAG, "doInBackground");
		String result = GetTokenUtil.getMainAccountTokenInfo(mContext, params[0]);
		return result;
	}

	@Override
	protected void onPostExecute(String loginResult) {
		super.onPostExecute(loginResult);
		LogUtil.i(TAG, "onPostExecute,result=" + loginResult);
		onGetLoginInfoStringPostExecute(loginResult, mListener);

	}
}
