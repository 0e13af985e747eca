/*
 * Finishes the start screen once a control call answers. It marks the activity done, then opens
 * the remote page for the selected device if that id still exists in DeviceDao, or opens the home
 * screen otherwise. Either way, it then finishes the start activity.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.utils.navigation.AppStackManager;

class AppStartCallback implements ControlCallback {
    final AppStartActivity activity;

    AppStartCallback(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        // The state is set to done before either branch. The response bean is never read, so a
        // failed response takes the same route as a successful one.
        activity.state = AppStartActivity.doneState;
        /*我的遥控页*/
        if (activity.selectedIndex > -1 && DeviceDao.getInstance().existsById(activity.selectedIndex)) {
            Intent intent = new Intent(activity, RemoteMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing RemoteMainActivity
            // in the task, rather than stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt(RemoteMainActivity.REMOTE_ID_KEY, activity.selectedIndex);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            AppStackManager.getInstance().startActivity(activity, HomeActivity.class);
        }
        activity.finish();
    }
}
