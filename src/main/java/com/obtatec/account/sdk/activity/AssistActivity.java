package com.obtatec.account.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtatec.account.sdk.GioneeAccount;
import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.listener.VerifyListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;

/**
 * Runs the account app's screens for a task of GioneeAccount and answers the listener stored under
 * the task code. 210/213: the account app's sign-in, whose result (u, tn, pk, pid, na) is stored,
 * then the token is fetched. 226: the token of the signed-in account. TASK_LOGOUT: the account
 * app confirms the logout, then the store is cleared.
 */
public class AssistActivity extends Activity {
	public static final String ACTION_LOGIN = "com.obtatec.account.action.LOGIN";
	public static final String ACTION_VERIFY = "com.obtatec.account.action.VERIFY";

	private String appId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int task = getIntent().getIntExtra("task", 0);
		appId = getIntent().getStringExtra("app_id");
		if (savedInstanceState != null) {
			return;
		}
		if (task == 226) {
			LoginResultListener listener = (LoginResultListener) GioneeAccount.GioneeAccountBaseListenerMap.remove(Integer.valueOf(task));
			new GetLastLoginedAppIdTokenTask(listener, getApplicationContext()).execute(new String[] { appId });
			finish();
			return;
		}
		String action = task == GioneeAccount.TASK_LOGOUT ? ACTION_VERIFY : ACTION_LOGIN;
		Intent intent = new Intent(action).setPackage(GioneeAccountBaseTask.ACCOUNT_PACKAGE);
		intent.putExtra("app_id", appId);
		startActivityForResult(intent, task);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Object listener = GioneeAccount.GioneeAccountBaseListenerMap.remove(Integer.valueOf(requestCode));
		boolean ok = resultCode == RESULT_OK;
		if (requestCode == GioneeAccount.TASK_LOGOUT) {
			if (ok) {
				DaoFactory.getAccountInfoMainDao().clear();
				((VerifyListener) listener).onSucess(null);
			} else {
				((VerifyListener) listener).onCancel(null);
			}
		} else if (ok) {
			String u = data.getStringExtra("u");
			DaoFactory.getAccountInfoMainDao().saveLogin(
					new AccountInfoMainRowEntity(u, data.getStringExtra("tn"), data.getStringExtra("pk")),
					new PlayerInfoRowEntity(u, data.getStringExtra("pid"), data.getStringExtra("na")), appId);
			new GetLastLoginedAppIdTokenTask((LoginResultListener) listener, getApplicationContext()).execute(new String[] { appId });
		} else {
			((LoginResultListener) listener).onCancel(null);
		}
		finish();
	}
}
