/*
 * Starts an update check only when the network is connected; otherwise it reports an error to the
 * optional callback at once. The request goes through the shared ControlExecutor, and its reply is
 * handled by an UpgradeResponseHandler that carries this checker, the callback and the context.
 */
package com.hzy.tvmao.utils.navigation;

import android.content.Context;

import com.hzy.tvmao.control.ControlExecutor;
import com.hzy.tvmao.utils.NetworkUtils;

/**
 * 检测升级请求
 *
 */
public class UpgradeChecker {
    public static UpgradeChecker instance;

    public static UpgradeChecker getInstance() {
        if (instance == null) {
            instance = new UpgradeChecker();
        }
        return instance;
    }

    /**
     * 开始检查版本更新
     * @param context 上下文
     */
    public void checkUpgrade(Context context) {
        // With a null callback no result is reported, but the handler still opens the upgrade
        // screen when an update exists.
        checkUpgrade(context, null);
    }

    /**
     * 发起请求检查更新
     * @param context 上下文
     * @param callback 应答回调
     */
    public void checkUpgrade(Context context, UpgradeCallback callback) {
        if (!NetworkUtils.isConnected()) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        /*
         * 发起升级请求
         */
        ControlExecutor executor = ControlExecutor.getInstance();
        //应答监听
        executor.checkUpgrade(new UpgradeResponseHandler(this, callback, context));
    }

}
