/*
 * Two callbacks, onSucess and onCancel, each carrying an untyped result.
 */
package com.obtatec.account.sdk.listener;

public interface VerifyListener {
	void onSucess(Object result);

	void onCancel(Object result);
}
