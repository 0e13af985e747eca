/*
 * Two argument-free callbacks telling whether an account is signed in or not.
 */
package com.obtatec.account.sdk.listener;

public interface IsLoginedListener {
	void onLogin();

	void onUnLogin();
}
