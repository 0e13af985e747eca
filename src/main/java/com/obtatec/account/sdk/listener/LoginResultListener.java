package com.obtatec.account.sdk.listener;

/**
 * Result of a sign-in: onSucess gets a LoginInfo, onGetTokenError the reason when the account is
 * signed in but no token came back, onCancel when the user is not signed in or cancelled.
 */
public abstract class LoginResultListener {
	public abstract void onSucess(Object result);

	public abstract void onGetTokenError(Object errorMessage);

	public abstract void onCancel(Object errorMessage);
}
