/*
 * Gets main account token info for params[0] through GetTokenUtil with this task's context, like
 * the non-V2 task. It hands the string to onGetLoginInfoPostExecute instead of
 * onGetLoginInfoStringPostExecute.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;

import com.obtatec.account.sdk.core.utils.GetTokenUtil;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;

public class LocalGetMainAccountGioneeTokenTaskV2 extends GioneeAccountBaseTask {
	private static final String TAG = "GetGioneeTokenTask";

	private LoginResultListener mListener;

	Context mContext;

	public LocalGetMainAccountGioneeTokenTaskV2(LoginResultListener listener, Context context) {
		super(context);
		mListener = listener;
		mContext = context;
	}

	/**
	 * Returns false, since doInBackground uses only GetTokenUtil and neither mGNAccountInterface
	 * nor mLock.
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
		onGetLoginInfoPostExecute(loginResult, mListener);
	}
}
