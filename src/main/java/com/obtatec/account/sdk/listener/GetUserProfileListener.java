/*
 * Receives GetUserProfileTask's result: onSucess gets the nickname string, onCancel gets null.
 */
package com.obtatec.account.sdk.listener;

public interface GetUserProfileListener {
	void onSucess(Object result);

	void onCancel(Object result);
}
