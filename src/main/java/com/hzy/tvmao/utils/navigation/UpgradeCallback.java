package com.hzy.tvmao.utils.navigation;

/**
 * 是否升级的回调接口
 */
public interface UpgradeCallback {
    /**
     * 失败
     */
    public void onError();
    /**
     * 结果
     * @param result true表示可以升级；false表示已是最新版本
     */
    public void onResult(boolean result);
}
