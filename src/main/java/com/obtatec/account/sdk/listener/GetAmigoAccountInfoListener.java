/*
 * Two callbacks, each given an untyped result: onComplete when finished, onCancel otherwise.
 */
package com.obtatec.account.sdk.listener;

public interface GetAmigoAccountInfoListener {
	void onComplete(Object result);

	void onCancel(Object result);
}
