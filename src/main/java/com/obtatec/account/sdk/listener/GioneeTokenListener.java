/*
 * Receives a token together with uid, tel and user name, or the exception instead.
 */
package com.obtatec.account.sdk.listener;

public interface GioneeTokenListener {
	void onComplete(String token, String uid, String tel, String userName);

	void onError(Exception e);
}
