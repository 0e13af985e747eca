package com.obtatec.account.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.obtatec.account.sdk.activity.AssistActivity;
import com.obtatec.account.sdk.aidl.GNAccountInterface;
import com.obtatec.account.sdk.core.utils.GetTokenUtil;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the vendor's account app (test scope): the bound account service behind the SDK's
 * mGNAccountInterface, its sign-in and logout-confirm screens, and its token server. It signs in
 * the account the run or test chose with signInAs (or the user cancels), answers the four service
 * calls for that account, and gives tokens for it.
 */
public final class AccountAppStandIn extends GNAccountInterface.Stub {
	private static final AccountAppStandIn INSTANCE = new AccountAppStandIn();
	private static Application installedIn;

	/** The account the user enters at the sign-in screen; null = the user cancels. */
	private volatile String[] pending;
	/** The signed-in account {uid, name}, or null. */
	private volatile String[] account;
	private volatile boolean confirmLogout = true;

	/** Registers the stand-in with the Robolectric host of app; the state starts signed out. */
	public static AccountAppStandIn install(Application app) {
		INSTANCE.pending = null;
		INSTANCE.account = null;
		INSTANCE.confirmLogout = true;
		if (installedIn != app) {
			installedIn = app;
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(GioneeAccountBaseTask.getServiceIntent(),
					new ComponentName(GioneeAccountBaseTask.ACCOUNT_PACKAGE, "com.obtatec.account.AccountService"), INSTANCE);
			Robolectric.setupContentProvider(TokenServer.class, GetTokenUtil.TOKEN_SERVER.getAuthority());
			app.registerActivityLifecycleCallbacks(new ScreenAnswerer());
		}
		return INSTANCE;
	}

	/** The user will sign in at the account app's sign-in screen as uid/name. */
	public void signInAs(String uid, String name) {
		pending = new String[] { uid, name };
	}

	/** The user will cancel the account app's sign-in screen. */
	public void cancelSignIn() {
		pending = null;
	}

	/** Whether the user confirms a logout at the account app's verify screen. */
	public void setConfirmLogout(boolean confirm) {
		confirmLogout = confirm;
	}

	public boolean isSignedIn() {
		return account != null;
	}

	private static String unlogin() {
		return "{\"status\":\"unlogin\",\"reason\":\"unlogin\"}";
	}

	private static String token(String[] a, String appId) {
		return "tk-" + a[0] + "-" + appId;
	}

	@Override
	public String getInfo(String appId) {
		String[] a = account;
		if (a == null) {
			return unlogin();
		}
		try {
			return new JSONObject().put("user_id", a[0]).put("tel_no", "tel" + a[0]).put("token", token(a, appId))
					.put("ul", a[1]).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getTokenInfo(String appId, String uid) {
		String[] a = account;
		return a == null || !a[0].equals(uid) ? unlogin() : tokenInfo(a, appId);
	}

	@Override
	public String getLastAppidTokenInfo(String appId) {
		String[] a = account;
		return a == null ? unlogin() : tokenInfo(a, appId);
	}

	@Override
	public String getLastAppidToken(String appId, String lastAppId) {
		String[] a = account;
		return a == null ? unlogin() : tokenInfo(a, lastAppId);
	}

	private static String tokenInfo(String[] a, String appId) {
		try {
			return new JSONObject().put("user_id", a[0]).put("tel_no", "tel" + a[0]).put("pid", "p" + a[0])
					.put("player_na", a[1]).put("token", new JSONObject().put("tn", token(a, appId)))
					.put("ul", a[1]).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The account app's screens: answers the sign-in or verify screen AssistActivity opened. */
	private static final class ScreenAnswerer implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityResumed(final Activity activity) {
			if (!(activity instanceof AssistActivity)) {
				return;
			}
			final ShadowActivity shadow = shadowOf(activity);
			final ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
			if (request == null || !GioneeAccountBaseTask.ACCOUNT_PACKAGE.equals(request.intent.getPackage())) {
				return;
			}
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (AssistActivity.ACTION_VERIFY.equals(request.intent.getAction())) {
						if (INSTANCE.confirmLogout) {
							INSTANCE.account = null;
						}
						shadow.receiveResult(request.intent, INSTANCE.confirmLogout ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
						return;
					}
					String[] a = INSTANCE.pending;
					if (a == null) {
						shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
						return;
					}
					INSTANCE.account = a;
					Intent data = new Intent().putExtra("u", a[0]).putExtra("tn", "tel" + a[0])
							.putExtra("pk", Base64.encodeToString(("pw" + a[0]).getBytes(), Base64.NO_WRAP))
							.putExtra("pid", "p" + a[0]).putExtra("na", a[1]);
					shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
				}
			});
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}

	/** The account app's token server: call("getToken", appId, {u, password}) → {"as":..,"ul":..}. */
	public static final class TokenServer extends ContentProvider {
		@Override
		public Bundle call(String method, String appId, Bundle extras) {
			String[] a = INSTANCE.account;
			String reply;
			if (a == null || !a[0].equals(extras.getString("u")) || !("pw" + a[0]).equals(extras.getString("password"))) {
				reply = unlogin();
			} else {
				reply = "{\"as\":{\"tn\":\"" + token(a, appId) + "\"},\"ul\":" + JSONObject.quote(a[1]) + "}";
			}
			Bundle result = new Bundle();
			result.putString("result", reply);
			return result;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
