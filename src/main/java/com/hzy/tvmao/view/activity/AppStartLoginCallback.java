/*
 * Handles the reply to the automatic login run at app start. On success it stores the returned
 * user record locally and starts a remote sync when the platform login check reports logged in; on
 * failure it only writes a debug log.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.RemoteSyncManager;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.GioneeLoginUtils;

class AppStartLoginCallback implements ControlCallback {

    final AppStartActivity activity;
    
    AppStartLoginCallback(AppStartActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(ControlResponseBean bean) {
        // 保存
        if (bean.isOk()) {
            // A successful reply is assumed to carry a UserBean as its data; any other type throws
            // ClassCastException here.
            UserBean user = (UserBean) bean.getData();
            AppLog.error(" >>>>>>>>>>>>TVMao usercooke received");
            // With no user stored yet the record goes through replaceUser, while an already stored
            // user is written through saveUser instead.
            if ( UserDao.getInstance().getUser() == null ) {
                 UserDao.getInstance().replaceUser(user);
            }else{
                UserDao.getInstance().saveUser(user);
            }
            
            if ( GioneeLoginUtils.isLoggedIn() ) {//已经登录金立，开始同步
                RemoteSyncManager.startSync(null);
            }
        } else {
            AppLog.debug("用户自动登录失败");
        }
    }
    
}
