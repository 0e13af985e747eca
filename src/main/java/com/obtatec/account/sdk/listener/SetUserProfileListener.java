/*
 * Receives SetUserProfileTask's result: onSucess gets the saved nickname, onCancel gets null.
 */
package com.obtatec.account.sdk.listener;

public interface SetUserProfileListener {
	void onSucess(Object result);

	void onCancel(Object result);
}
