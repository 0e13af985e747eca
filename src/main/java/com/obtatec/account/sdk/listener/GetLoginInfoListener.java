/*
 * Reports sign-in state: onUnLogin when signed out, one callback per login kind carrying its
 * LoginInfo, onError on failure.
 */
package com.obtatec.account.sdk.listener;

import com.obtatec.account.sdk.vo.LoginInfo;

public interface GetLoginInfoListener {
	void onUnLogin();

	void onUnKownLogin(LoginInfo loginInfo);

	void onSinaWeiBoLogin(LoginInfo loginInfo);

	void onQQLogin(LoginInfo loginInfo);

	void onPhoneLogin(LoginInfo loginInfo);

	void onEmailLogin(LoginInfo loginInfo);

	void onError(Exception e);
}
