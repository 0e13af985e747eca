/*
 * Generic outcome callback: onSuccess or onFail, each with an untyped result.
 */
package com.obtatec.account.sdk.listener;

public interface ResultListener {
	void onSuccess(Object result);

	void onFail(Object result);
}
