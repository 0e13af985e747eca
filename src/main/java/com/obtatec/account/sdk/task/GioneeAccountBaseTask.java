package com.obtatec.account.sdk.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import com.obtatec.account.sdk.aidl.GNAccountInterface;
import com.obtatec.account.sdk.core.utils.GetTokenUtil;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.utils.LogUtil;
import com.obtatec.account.sdk.vo.LoginInfo;

import org.json.JSONObject;

/**
 * Base of the SDK's tasks. A task that needs the account app binds its service when executed;
 * doInBackground waits on mLock until onServiceConnected has set mGNAccountInterface. The replies
 * are JSON: {"user_id","tel_no","token","ul",...} for a signed-in account, otherwise
 * {"status":"unlogin"|"login","reason":...}.
 */
public abstract class GioneeAccountBaseTask extends AsyncTask<String, Void, String> {
	public static final String ACCOUNT_PACKAGE = "com.obtatec.account";
	public static final String SERVICE_ACTION = "com.obtatec.account.action.ACCOUNT_SERVICE";

	protected static final Object mLock = new Object();
	protected static GNAccountInterface mGNAccountInterface;

	private final Context context;
	private String packageName;
	private boolean bound;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (mLock) {
				mGNAccountInterface = GNAccountInterface.Stub.asInterface(service);
				mLock.notify();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	public GioneeAccountBaseTask(Context context) {
		this.context = context;
	}

	/** The intent that binds the account app's service. */
	public static Intent getServiceIntent() {
		return new Intent(SERVICE_ACTION).setPackage(ACCOUNT_PACKAGE);
	}

	public boolean needBind() {
		return true;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	protected void onPreExecute() {
		if (needBind()) {
			Intent intent = getServiceIntent();
			intent.putExtra("package_name", packageName != null ? packageName : context.getPackageName());
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			// Without the account app nothing would wake doInBackground: the task is dropped.
			if (!bound) {
				cancel(false);
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (bound) {
			bound = false;
			context.unbindService(connection);
		}
	}

	@Override
	protected void onCancelled(String result) {
		super.onCancelled(result);
		if (bound) {
			bound = false;
			context.unbindService(connection);
		}
	}

	/** Asks the account app's token server; see GetTokenUtil. */
	protected String getToken(String appId, String u, String password) {
		return GetTokenUtil.getToken(context, appId, u, password);
	}

	protected void onGetLoginInfoPostExecute(String loginResult, LoginResultListener listener) {
		if (TextUtils.isEmpty(loginResult)) {
			listener.onCancel(null);
			return;
		}
		try {
			JSONObject info = new JSONObject(loginResult);
			if (info.has("status")) {
				if ("login".equals(info.getString("status"))) {
					listener.onGetTokenError(info.optString("reason"));
				} else {
					listener.onCancel(info.optString("reason"));
				}
				return;
			}
			String tel = info.optString("tel_no", null);
			String name = info.has("ul") ? info.getString("ul") : tel;
			listener.onSucess(new LoginInfo(name, null, info.optString("user_id", null), tel,
					info.optString("token", null)));
		} catch (Exception e) {
			LogUtil.e("GioneeAccountBaseTask", "onPostExecute exception=" + e);
			listener.onGetTokenError(e);
		}
	}

	/** For replies whose token and ul are JSON values rather than strings; parsed the same way. */
	protected void onGetLoginInfoStringPostExecute(String loginResult, LoginResultListener listener) {
		onGetLoginInfoPostExecute(loginResult, listener);
	}
}
