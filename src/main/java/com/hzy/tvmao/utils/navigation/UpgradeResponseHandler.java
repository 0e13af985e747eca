/*
 * Turns the update-check reply into a callback result and, when a newer version is offered, opens
 * the upgrade activity. A failed response calls onError, and a successful one without
 * versionUpgrade reports false. A successful one with versionUpgrade reports true, then starts
 * AppUpgradeActivity with that data under "params_upgrade_data".
 */
package com.hzy.tvmao.utils.navigation;

import android.content.Context;
import android.content.Intent;

import com.obtatec.account.sdk.utils.LogUtil;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.UpgradeData;
import com.hzy.tvmao.view.activity.AppUpgradeActivity;

/**
 * 请求更新应答的处理类
 */
class UpgradeResponseHandler implements ControlCallback {
    final UpgradeChecker owner;
    final UpgradeCallback callback;
    final Context context;

    UpgradeResponseHandler(final UpgradeChecker owner, final UpgradeCallback callback, final Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        /*
         * 请求成功的处理
         */
        if (response.isOk()) {
            // The data is cast to UpgradeData without a check, so a successful response must carry
            // that type.
            final UpgradeData upgradeData = (UpgradeData) response.getData();

            // 未检测到有更新，直接退出
            if (upgradeData.versionUpgrade == null) {
                if(callback != null){
                    callback.onResult(false);
                }
                return;
            }

            //有版本更新
            if(callback != null){
                // The callback hears true before the activity is started, so it runs whatever
                // happens in the launch below.
                callback.onResult(true);
            }

            //可更新
            Intent intent = new Intent(context, AppUpgradeActivity.class);
            intent.putExtra("params_upgrade_data", upgradeData.versionUpgrade);
            context.startActivity(intent);

        } else {
            LogUtil.d("更新接口请求失败");
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
