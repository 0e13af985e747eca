/*
 * Final step of the logout chain started by VerifyLogoutListener, reaching the activity through
 * owner.owner.activity. An ok response shows logout_success, saves the returned UserBean, stores a
 * logged-out state and closes the activity.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

/**
 * 类描述：该类用于退出登录完成后的结果处理
 * 
 */
class LogoutResponseHandler implements ControlCallback
{
	final VerifyLogoutListener owner;

	LogoutResponseHandler(VerifyLogoutListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(ControlResponseBean result)
	{
		// Loading is hidden before the result is checked, so a failed response does not leave the
		// spinner showing.
		owner.owner.activity.hideLoading();
		// On a failed response nothing is saved and the activity stays open.
		if (result.isOk())
		{
			DialogHelper.showToastResource(R.string.logout_success);
			UserBean user = (UserBean) result.getData();
			UserDao.getInstance().saveUser(user);
			GioneeLoginUtils.saveLoginState(false);
			owner.owner.activity.finish();
		}
	}
}
