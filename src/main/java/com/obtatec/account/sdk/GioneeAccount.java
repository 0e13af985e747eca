/*
 * Signs an app in through a separate account app, reads the signed-in account from the SDK's
 * store, and starts logout. Each sign-in flow first looks up the last player stored for the app id
 * on a worker thread. Back on the main thread it calls one of the IsLoginedListener variants. A
 * stored player leads to a token task. A missing player leads either to AssistActivity, with the
 * caller's listener parked in the shared map under a task code, or to an immediate cancel in the
 * silent variants. The static context set by getInstance is used by the tasks started here, so
 * getInstance must run first. The other nested classes adapt one listener type to another, or
 * chain a new request once phone binding or verification succeeds.
 */
package com.obtatec.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.obtatec.account.sdk.activity.AssistActivity;
import com.obtatec.account.sdk.constants.StringConstants;
import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.BindPhoneListener;
import com.obtatec.account.sdk.listener.GetAmigoAccountInfoListener;
import com.obtatec.account.sdk.listener.GetInfoListener;
import com.obtatec.account.sdk.listener.GetLoginInfoListener;
import com.obtatec.account.sdk.listener.GetUserProfileListener;
import com.obtatec.account.sdk.listener.GioneeTokenListener;
import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.listener.ResultListener;
import com.obtatec.account.sdk.listener.SetUserProfileListener;
import com.obtatec.account.sdk.listener.VerifyListener;
import com.obtatec.account.sdk.task.profile.GetUserProfileTask;
import com.obtatec.account.sdk.task.profile.SetUserProfileTask;
import com.obtatec.account.sdk.task.token.GetGioneeTokenTask;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;
import com.obtatec.account.sdk.task.token.LocalGetLastLoginedAppIdTokenTask;
import com.obtatec.account.sdk.utils.LogUtil;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;
import com.obtatec.account.sdk.vo.BiInfo;
import com.obtatec.account.sdk.vo.LoginInfo;
import com.obtatec.account.sdk.vo.Md;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the account SDK. The callbacks it hands out are the nested classes below
 * (named, not anonymous). The signed-in account is read
 * from the SDK's own store (DaoFactory), which AssistActivity fills after a sign-in.
 */
public class GioneeAccount {
	/** AssistActivity task code of the logout check. */
	public static final int TASK_LOGOUT = 232;

	/**
	 * Set on every getInstance call and read by getLoginInfo and the tasks below; getLoginInfo
	 * dereferences it directly, so it needs getInstance to have run first.
	 */
	public static Context mContext;
	/** The listener of each AssistActivity task, keyed by the task code sent as its "task" extra. */
	public static Map<Integer, Object> GioneeAccountBaseListenerMap = new ConcurrentHashMap<Integer, Object>();

	/**
	 * Created once, lazily, under the class lock of getInstance; the private constructor leaves
	 * that as the only way to get one.
	 */
	private static GioneeAccount instance;
	/**
	 * Set to true only by setFingerPrintBinded; nothing in this class resets it.
	 */
	private boolean fingerPrintBinded;

	private GioneeAccount() {
	}

	public static synchronized GioneeAccount getInstance(Context context) {
		if (instance == null) {
			instance = new GioneeAccount();
		}
		// Runs on every call, not just the first, so the shared context follows the latest caller;
		// the application context is kept when there is one, otherwise the passed context.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		return instance;
	}

	/** Signs in for appId: the token of a signed-in account, else the account app's sign-in. */
	public void login(Context context, String appId, LoginResultListener listener) {
		// The check decides the route: LoginCheckListener fetches a token when a player is stored
		// for appId, otherwise it sends the user through AssistActivity task 213.
		isLogined(context, appId, new LoginCheckListener(this, listener, context, appId));
	}

	public void authentication(Context context, String appId, LoginResultListener listener, boolean showLoginingLayout) {
		// Like login, but a stored player goes through AssistActivity task 226 when
		// showLoginingLayout is true, and a missing one goes through task 210.
		isLogined(context, appId, new AuthenticationCheckListener(this, listener, context, appId, showLoginingLayout));
	}

	/**
	 * Called by FingerPrintBindVerifyListener once a verification succeeds.
	 */
	public void setFingerPrintBinded() {
		fingerPrintBinded = true;
	}

	public void loginAccountFromAPkInstalledAccountSDK(Context context, String appId, ResultListener listener) {
		// Wrapping the ResultListener makes both a cancel and a token error arrive as onFail.
		login(context, appId, new ResultLoginListener(listener));
	}

	/** Looks the player of appId up on a worker thread; the answer comes on the main thread. */
	private void isLogined(Context context, String appId, IsLoginedListener listener) {
		// The store lookup stays off the caller's thread; LoginStateLookupRunnable posts the
		// answer through a Handler on the context's main looper, so the listeners can start
		// activities.
		new Thread(new LoginStateLookupRunnable(this, appId, context, listener)).start();
	}

	public void getLoginInfo(GetLoginInfoListener listener) {
		// The shared context's package name is the only parameter; TokenLoginInfoListener turns
		// the reply into onPhoneLogin or onUnLogin.
		new GetGioneeTokenTask(new TokenLoginInfoListener(listener), mContext).execute(new String[] { mContext.getPackageName() });
	}

	public String getUserId() {
		// Reads the store on the calling thread and returns null when no main account is stored.
		AccountInfoMainRowEntity main = DaoFactory.getAccountInfoMainDao().getMainAccount();
		return main == null ? null : main.getU();
	}

	/**
	 * Same lookup as getUserId, returning the row's tn instead.
	 */
	public String getUsername() {
		AccountInfoMainRowEntity main = DaoFactory.getAccountInfoMainDao().getMainAccount();
		return main == null ? null : main.getTn();
	}

	public boolean isAccountLogin() {
		return DaoFactory.getAccountInfoMainDao().getMainAccount() != null;
	}

	/** The account app confirms the logout in AssistActivity; then the store is cleared. */
	public void logoutMainAccount(Context context, VerifyListener listener) {
		// The listener must be stored before the activity starts, because AssistActivity removes
		// it by request code when the result arrives. ConcurrentHashMap rejects a null listener
		// with a NullPointerException. A second logout made before the first returns replaces the
		// earlier listener.
		GioneeAccountBaseListenerMap.put(Integer.valueOf(TASK_LOGOUT), listener);
		Intent intent = new Intent(context, AssistActivity.class);
		intent.putExtra("task", TASK_LOGOUT);
		// Starting an activity from a non-Activity context, such as the application context,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Hands the account app's login info to a GetLoginInfoListener as a phone login. */
	static class TokenLoginInfoListener implements GioneeTokenListener {
		private final GetLoginInfoListener listener;

		TokenLoginInfoListener(GetLoginInfoListener listener) {
			this.listener = listener;
		}

		public void onComplete(String token, String uid, String tel, String userName) {
			// The display name falls back to the phone number: with userName null and tel
			// "5550100", the LoginInfo is named "5550100". Its second argument is always null
			// here.
			listener.onPhoneLogin(new LoginInfo(userName != null ? userName : tel, null, uid, tel, token));
		}

		public void onError(Exception e) {
			// Any error is reported as not signed in, without passing the exception on.
			listener.onUnLogin();
		}
	}

	/** Reports a login to a ResultListener: success, or failure for a cancel or token error. */
	static class ResultLoginListener extends LoginResultListener {
		private final ResultListener listener;

		ResultLoginListener(ResultListener listener) {
			this.listener = listener;
		}

		public void onSucess(Object result) {
			listener.onSuccess(result);
		}

		public void onGetTokenError(Object errorMessage) {
			listener.onFail(errorMessage);
		}

		public void onCancel(Object errorMessage) {
			listener.onFail(errorMessage);
		}
	}

	/**
	 * Chains a login after phone binding: success restarts login with the same appId and listener,
	 * so the stored-player check runs again; cancel reports onCancel(null).
	 */
	static class LoginAfterBindPhoneListener
		implements BindPhoneListener
	{
		final GioneeAccount account;
		private final Context context;
		private final String appId;
		private final LoginResultListener listener;

		LoginAfterBindPhoneListener(GioneeAccount account, Context context, String appId, LoginResultListener listener)
		{
			this.account = account;
			this.context = context;
			this.appId = appId;
			this.listener = listener;
		}

		public void onCancel(Object result)
		{
			listener.onCancel(null);
		}

		public void onSucess(Object result)
		{
			account.login(context, appId, listener);
		}
	}

	/**
	 * Passes account info straight through: onComplete becomes onSucess, and the cancel result is
	 * forwarded unchanged.
	 */
	static class AmigoInfoToLoginResultListener
		implements GetAmigoAccountInfoListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;

		AmigoInfoToLoginResultListener(GioneeAccount account, LoginResultListener listener)
		{
			this.account = account;
			this.listener = listener;
		}

		public void onCancel(Object result)
		{
			listener.onCancel(result);
		}

		public void onComplete(Object result)
		{
			listener.onSucess(result);
		}
	}

	static class AuthenticationCheckListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String appId;
		private final boolean showLoginingLayout;

		AuthenticationCheckListener(GioneeAccount account, LoginResultListener listener, Context context, String appId, boolean showLoginingLayout)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.appId = appId;
			this.showLoginingLayout = showLoginingLayout;
		}


		public void onLogin()
		{
			// With task 226, AssistActivity fetches the token itself and then finishes; the false
			// branch fetches it from here with the shared context instead.
			if (showLoginingLayout) {
				// The map code must equal the task extra, since AssistActivity removes the
				// listener by the request code it started with.
				GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(226), listener);
				Intent intent = new Intent(context, AssistActivity.class);
				intent.putExtra("task", 226);
				if (!(context instanceof Activity))
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("app_id", appId);
				context.startActivity(intent);
				return;
			}
			new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
		}

		public void onUnLogin()
		{
			// Not signed in: task 210 runs the account app's sign-in, stores its result, and then
			// fetches the token for appId.
			GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(210), listener);
			Intent intent = new Intent(context, AssistActivity.class);
			intent.putExtra("task", 210);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("app_id", appId);
			context.startActivity(intent);
		}
	}

	/**
	 * After phone binding, authentication is redone with showLoginingLayout false, so a stored
	 * player gets its token without opening AssistActivity.
	 */
	static class AuthenticateAfterBindPhoneListener
		implements BindPhoneListener
	{
		final GioneeAccount account;
		private final Context context;
		private final String appId;
		private final LoginResultListener listener;

		AuthenticateAfterBindPhoneListener(GioneeAccount account, Context context, String appId, LoginResultListener listener)
		{
			this.account = account;
			this.context = context;
			this.appId = appId;
			this.listener = listener;
		}


		public void onCancel(Object result)
		{
			listener.onCancel(null);
		}

		public void onSucess(Object result)
		{
			account.authentication(context, appId, listener, false);
		}
	}

	static class LoginCheckListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String appId;

		LoginCheckListener(GioneeAccount account, LoginResultListener listener, Context context, String appId)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.appId = appId;
		}

		public void onLogin()
		{
			// Uses the shared context from getInstance, not the caller's context.
			new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
		}

		public void onUnLogin()
		{
			// Every check listener here that opens a sign-in parks under 213, so overlapping
			// checks share one map slot and the last put wins.
			GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
			Intent intent = new Intent(context, AssistActivity.class);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("task", 213);
			intent.putExtra("app_id", appId);
			context.startActivity(intent);
		}
	}

	/**
	 * Routes the same way as LoginCheckListener, except that a stored player's token comes from
	 * LocalGetLastLoginedAppIdTokenTask.
	 */
	static class LocalLoginCheckListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String appId;

		LocalLoginCheckListener(GioneeAccount account, LoginResultListener listener, Context context, String appId)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.appId = appId;
		}

		public void onLogin()
		{
			new LocalGetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
		}

		public void onUnLogin()
		{
			GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
			Intent intent = new Intent(context, AssistActivity.class);
			intent.putExtra("task", 213);
			intent.putExtra("app_id", appId);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	static class LoginCheckWithoutAppIdListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String appId;

		LoginCheckWithoutAppIdListener(GioneeAccount account, LoginResultListener listener, Context context, String appId)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.appId = appId;
		}

		public void onLogin()
		{
			new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
		}

		public void onUnLogin()
		{
			GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
			Intent intent = new Intent(context, AssistActivity.class);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// No app_id extra is sent, so AssistActivity reads a null appId, and both the stored
			// sign-in and the token request after it use that null.
			intent.putExtra("task", 213);
			context.startActivity(intent);
		}
	}

	static class LocalLoginCheckWithoutAppIdListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String appId;

		LocalLoginCheckWithoutAppIdListener(GioneeAccount account, LoginResultListener listener, Context context, String appId)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.appId = appId;
		}

		public void onLogin()
		{
			// Local token task; as in the previous variant, a sign-in opened from onUnLogin
			// carries no app_id.
			new LocalGetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
		}

		public void onUnLogin()
		{
			GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
			Intent intent = new Intent(context, AssistActivity.class);
			intent.putExtra("task", 213);
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Never shows a screen: with no stored player it ends at onCancel(10001) right away, and with
	 * a stored one it fetches a token with two parameters, packageAppid then appId.
	 */
	static class SilentLoginCheckListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final String packageAppid;
		private final String appId;

		SilentLoginCheckListener(GioneeAccount account, LoginResultListener listener, String packageAppid, String appId)
		{
			this.account = account;
			this.listener = listener;
			this.packageAppid = packageAppid;
			this.appId = appId;
		}


		public void onLogin()
		{
			new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { packageAppid, appId });
		}

		public void onUnLogin()
		{
			listener.onCancel(Integer.valueOf(10001));
		}
	}

	static class GetProfileAfterBindPhoneListener
		implements BindPhoneListener
	{
		final GioneeAccount account;
		private final GetUserProfileListener listener;
		private final String appId;
		private final String uid;

		GetProfileAfterBindPhoneListener(GioneeAccount account, GetUserProfileListener listener, String appId, String uid)
		{
			this.account = account;
			this.listener = listener;
			this.appId = appId;
			this.uid = uid;
		}

		public void onCancel(Object result)
		{
			listener.onCancel(null);
		}

		public void onSucess(Object result)
		{
			// The profile is requested only after binding succeeds, with appId and uid in that
			// order.
			new GetUserProfileTask(listener, GioneeAccount.mContext).execute(new String[] { appId, uid });
		}
	}

	static class SetProfileAfterBindPhoneListener
		implements BindPhoneListener
	{
		final GioneeAccount account;
		private final SetUserProfileListener listener;
		private final Md md;
		private final String appId;
		private final String uid;

		SetProfileAfterBindPhoneListener(GioneeAccount account, SetUserProfileListener listener, Md md, String appId, String uid)
		{
			this.account = account;
			this.listener = listener;
			this.md = md;
			this.appId = appId;
			this.uid = uid;
		}

		public void onCancel(Object result)
		{
			listener.onCancel(null);
		}

		public void onSucess(Object result)
		{
			// Same as the get variant, with md handed to the set task.
			new SetUserProfileTask(listener, GioneeAccount.mContext, md).execute(new String[] { appId, uid });
		}
	}

	static class FingerPrintBindVerifyListener
		implements VerifyListener
	{
		final GioneeAccount account;
		private final GetAmigoAccountInfoListener listener;
		private final LoginInfo phoneOrEmailLoginInfo;

		FingerPrintBindVerifyListener(GioneeAccount account, GetAmigoAccountInfoListener listener, LoginInfo phoneOrEmailLoginInfo)
		{
			this.account = account;
			this.listener = listener;
			this.phoneOrEmailLoginInfo = phoneOrEmailLoginInfo;
		}

		public void onCancel(Object result)
		{
			listener.onCancel(null);
		}

		public void onSucess(Object result)
		{
			// The flag is set before the listener runs, so code called from onComplete already
			// sees it.
			account.setFingerPrintBinded();
			listener.onComplete(phoneOrEmailLoginInfo);
		}
	}

	static class PackageSilentLoginCheckListener
		implements IsLoginedListener
	{
		final GioneeAccount account;
		private final LoginResultListener listener;
		private final Context context;
		private final String packageName;
		private final String packageNameAppId;
		private final String getTokenAppId;

		PackageSilentLoginCheckListener(GioneeAccount account, LoginResultListener listener, Context context, String packageName, String packageNameAppId, String getTokenAppId)
		{
			this.account = account;
			this.listener = listener;
			this.context = context;
			this.packageName = packageName;
			this.packageNameAppId = packageNameAppId;
			this.getTokenAppId = getTokenAppId;
		}

		public void onLogin()
		{
			GetLastLoginedAppIdTokenTask task = new GetLastLoginedAppIdTokenTask(listener, context);
			// This name replaces the caller's own package in the package_name extra that
			// onPreExecute adds to the bind intent.
			task.setPackageName(packageName);
			task.execute(new String[] { packageNameAppId, getTokenAppId });
		}

		public void onUnLogin()
		{
			// No stored player cancels with null, unlike SilentLoginCheckListener's 10001.
			listener.onCancel(null);
		}
	}

	static class ReportNoBiInfoRunnable
		implements Runnable
	{
		final LoadBiInfoRunnable parent;
		private final GetInfoListener listener;

		ReportNoBiInfoRunnable(LoadBiInfoRunnable parent, GetInfoListener listener)
		{
			this.parent = parent;
			this.listener = listener;
		}

		public void run()
		{
			// The no-data case carries no reason, only null.
			listener.onError(null);
		}
	}

	static class DeliverBiInfoRunnable
		implements Runnable
	{
		final LoadBiInfoRunnable parent;
		private final GetInfoListener listener;
		private final BiInfo biInfo;

		DeliverBiInfoRunnable(LoadBiInfoRunnable parent, GetInfoListener listener, BiInfo biInfo)
		{
			this.parent = parent;
			this.listener = listener;
			this.biInfo = biInfo;
		}

		public void run()
		{
			listener.onSucess(biInfo);
		}
	}

	static class LoadBiInfoRunnable
		implements Runnable
	{
		final GioneeAccount account;
		private final String appid;
		private final Context context;
		private final GetInfoListener listener;

		LoadBiInfoRunnable(GioneeAccount account, String appid, Context context, GetInfoListener listener)
		{
			this.account = account;
			this.appid = appid;
			this.context = context;
			this.listener = listener;
		}

		public void run()
		{
			LogUtil.i("GioneeAccountSDK", "doInBackground");
			HashMap<String, String> map = new HashMap<String, String>();
			PlayerInfoRowEntity player = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(appid);
			AccountInfoMainRowEntity hostAccount = null;
			// Without a stored player, the host lookup is skipped and hostAccount stays null,
			// which leads to the error branch.
			if (player != null)
				hostAccount = DaoFactory.getAccountInfoMainDao().getAccountHostInfo(player.getU());
			// Both a host row and a non-null u on it are required; a player whose account row has
			// a null u still gets onError.
			if ((hostAccount != null) && (hostAccount.getU() != null)) {
				// The uid comes from the player row, while tn and pk come from the host row.
				map.put("u", player.getU());
				map.put(StringConstants.PLAYER_NICKNAME, player.getNa());
				map.put("pid", player.getPid());
				map.put("tn", hostAccount.getTn());
				// the "pk" value is only handed out to the com.obtatec.gsp package
				if ("com.obtatec.gsp".equals(GioneeAccount.mContext.getPackageName()))
					map.put("pk", hostAccount.getPk());
				// Keys left out of the map read back as null, so for any other package setPk
				// receives null.
				BiInfo biInfo = new BiInfo();
				biInfo.setPlayerId(map.get("pid"));
				biInfo.setUid(map.get("u"));
				biInfo.setTn(map.get("tn"));
				biInfo.setPk(map.get("pk"));
				biInfo.setPlayerNickName(map.get(StringConstants.PLAYER_NICKNAME));
				// Posted to the main looper so the listener runs on the UI thread; the return
				// stops the error post from also firing.
				new Handler(context.getMainLooper()).post(new DeliverBiInfoRunnable(this, listener, biInfo));
				return;
			}
			new Handler(context.getMainLooper()).post(new ReportNoBiInfoRunnable(this, listener));
		}
	}

	static class InstalledSdkLoginFallbackListener
		implements ResultListener
	{
		final GioneeAccount account;
		private final ResultListener resultListener;
		private final Context ctx;
		private final String appid;

		InstalledSdkLoginFallbackListener(GioneeAccount account, ResultListener resultListener, Context ctx, String appid)
		{
			this.account = account;
			this.resultListener = resultListener;
			this.ctx = ctx;
			this.appid = appid;
		}

		public void onFail(Object result)
		{
			// A failure retries through loginAccountFromAPkInstalledAccountSDK, which reports
			// straight to resultListener, so at most one retry follows each failure.
			account.loginAccountFromAPkInstalledAccountSDK(ctx, appid, resultListener);
		}

		public void onSuccess(Object result)
		{
			// Success drops the result and reports null.
			resultListener.onSuccess(null);
		}
	}

	static class ReportLoginStateRunnable
		implements Runnable
	{
		final LoginStateLookupRunnable parent;
		private final PlayerInfoRowEntity playerInfoRowEntity;
		private final IsLoginedListener isLoginedListener;

		ReportLoginStateRunnable(LoginStateLookupRunnable parent, PlayerInfoRowEntity playerInfoRowEntity, IsLoginedListener isLoginedListener)
		{
			this.parent = parent;
			this.playerInfoRowEntity = playerInfoRowEntity;
			this.isLoginedListener = isLoginedListener;
		}

		public void run()
		{
			// A null row from getLastPlayerInfo is the only not-signed-in signal; any stored row
			// counts as signed in, whatever its fields hold.
			if (playerInfoRowEntity == null)
			{
				isLoginedListener.onUnLogin();
				return;
			}
			isLoginedListener.onLogin();
		}
	}

	static class LoginStateLookupRunnable
		implements Runnable
	{
		final GioneeAccount account;
		private final String appid;
		private final Context ctx;
		private final IsLoginedListener isLoginedListener;

		LoginStateLookupRunnable(GioneeAccount account, String appid, Context ctx, IsLoginedListener isLoginedListener)
		{
			this.account = account;
			this.appid = appid;
			this.ctx = ctx;
			this.isLoginedListener = isLoginedListener;
		}

		public void run()
		{
			// Runs on the worker thread started by isLogined; this store read is the only work
			// done off the main thread.
			PlayerInfoRowEntity player = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(appid);
			new Handler(ctx.getMainLooper()).post(new ReportLoginStateRunnable(this, player, isLoginedListener));
		}
	}
}
