/*
 * A single callback that receives the login info as one string.
 */
package com.obtatec.account.sdk.listener;

public interface LoginStatusListener {
	void onLogin(String loginInfo);
}
