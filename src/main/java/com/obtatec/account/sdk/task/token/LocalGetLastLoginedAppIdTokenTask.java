/*
 * Builds login info for an app id from local database rows, without using the remote interface or
 * mLock, and passes the JSON string to onGetLoginInfoStringPostExecute with a LoginResultListener.
 * It resolves a requested and a last app id from the parameters and finds the last player row for
 * either one. It then loads the main account row for that player's u, decodes its pk and calls
 * getToken with the last app id. The result is either a status JSON for unlogin or token errors,
 * or a JSON of account fields plus the token response's as and ul.
 */
package com.obtatec.account.sdk.task.token;

import android.content.Context;
import android.text.TextUtils;

import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.core.utils.GnSDKCommonUtils;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.utils.LogUtil;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;

import org.json.JSONObject;

public class LocalGetLastLoginedAppIdTokenTask extends GioneeAccountBaseTask {
	String info;
	Context mContext;
	private static final String TAG = "GetGioneeTokenTask";
	private LoginResultListener mListener;
	public LocalGetLastLoginedAppIdTokenTask(LoginResultListener listener, Context context) {
		super(context);
		mContext = context;
		mListener = listener;
		
	}

	@Override
	public String doInBackground(String... params) {
		LogUtil.i(TAG, "doInBackground");
		LogUtil.i(TAG, "getInfo thread = " + Thread.currentThread().getId());
		String paramAppid=null;
		String lastAppid=null;
		// Same id resolution as the remote variant: two ids with an empty first collapse to
		// params[1], and a single id is used for both.
		if (params.length == 2){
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
		PlayerInfoRowEntity lastAccount = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(paramAppid);
		// The requested app id is tried first, then the last one; if neither has a row, the
		// unlogin status is returned.
		if (lastAccount == null) {
			lastAccount = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(lastAppid);
			if (lastAccount == null) {
				return "{\"status\":\"unlogin\",\"reason\":\"unlogin\"}";
			}
		}

		String u = lastAccount.getU();
		
		AccountInfoMainRowEntity mainAccount = DaoFactory.getAccountInfoMainDao().getAccountHostInfo(u);
		if(mainAccount != null) {
			String tn = mainAccount.getTn();

			String pkey = mainAccount.getPk();
			String sianXY = lastAccount.getPid();

			String password = GnSDKCommonUtils.decodePasskey(pkey);
			String token = getToken(lastAppid, u, password);
			try {
				if (token != null ) {
					JSONObject jsonStr = new JSONObject(token);
					// A token response that carries status is passed through unchanged as the
					// result.
					if (jsonStr.has("status")) {
						info = token;
					} else {
						// getString throws if as is missing, which lands in the catch and yields
						// the get token error status.
						String as = jsonStr.getString("as");
						if (jsonStr.has("ul")) {
							String ul = jsonStr.getString("ul");
							
							// as and ul are appended as raw JSON text without quoting. The other
							// values go through String.valueOf and JSONObject.quote, so a null tn
							// becomes the string "null".
							info="{\"user_id\":" + JSONObject.quote(String.valueOf(u)) + ","
									+ "\"tel_no\":" + JSONObject.quote(String.valueOf(tn)) + "," +
									"\"pid\":" + JSONObject.quote(String.valueOf(sianXY)) + "," +
									"\"player_na\":" + JSONObject.quote(String.valueOf(lastAccount.getNa())) + ","
									+ "\"token\":" + as+","
									+ "\"ul\":"+ ul + "}";
						} else {
							info="{\"user_id\":" + JSONObject.quote(String.valueOf(u)) + ","+"\"pid\":" + JSONObject.quote(String.valueOf(sianXY)) +
									"," + "\"tel_no\":" + JSONObject.quote(String.valueOf(tn))
									+ "," + "\"token\":" + as + "}";
						}
						
					}
				} else {
					info="{\"status\":\"login\",\"reason\":\"get token error\"}";
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "getInfo() exception=" + e);
				e.printStackTrace();
				info="{\"status\":\"login\",\"reason\":\"get token error\"}";
			}
			LogUtil.i(TAG, info);
		} else {
			// No main account row for u gives the same unlogin status as a missing player row.
			return "{\"status\":\"unlogin\",\"reason\":\"unlogin\"}";
		}
		return info;
	}

	@Override
	protected void onPostExecute(String loginResult) {
		LogUtil.i(TAG, "onPostExecute,result=" + loginResult);
		onGetLoginInfoStringPostExecute(loginResult, mListener);
	}
}
