/*
 * Runs when account verification succeeds. It shows loading on the settings activity and calls
 * UserApi.userLogin with the device id and null, leaving the result to LogoutResponseHandler. A
 * cancelled verification does nothing.
 */
package com.hzy.tvmao.view.activity;

import com.obtatec.account.sdk.listener.VerifyListener;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.utils.AppUtils;

/**
 * 类描述：该类用于退出登录授权验证正确之后的处理
 * 
 */
class VerifyLogoutListener implements VerifyListener
{
	final SettingCacheTaskListener owner;

	VerifyLogoutListener(SettingCacheTaskListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSucess(Object arg0)
	{
		UserApi api2 = new UserApi();
		// Loading is shown before the request starts; LogoutResponseHandler hides it whatever the
		// result.
		owner.activity.showLoading();
		api2.userLogin(AppUtils.getDeviceId2(), null, new LogoutResponseHandler(VerifyLogoutListener.this));
	}

	@Override
	public void onCancel(Object arg0)
	{
	}
};
