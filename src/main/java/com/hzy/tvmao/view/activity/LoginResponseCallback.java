package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.RemoteSyncManager;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class LoginResponseCallback implements ControlCallback {
    final PersonalCenterActivity activity;

    LoginResponseCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        // Loading is hidden for both outcomes; a failed login shows nothing further.
        activity.hideLoading();
        if (responseBean.isOk()) {
            DialogHelper.showToastResource(R.string.login_success);
            // The user is saved and the login flag set before the remote sync and login2. The
            // login info returned by login2 is shown on the activity, and the avatar click is
            // removed.
            UserBean user = (UserBean) responseBean.getData();
            UserDao.getInstance().saveUser(user);
            GioneeLoginUtils.saveLoginState(true);
            RemoteSyncManager.startSync(null);
            GioneeLoginUtils.login2(new LoginInfoCallback(this));
            activity.avatarView.setOnClickListener(null);
        }
    }
}
