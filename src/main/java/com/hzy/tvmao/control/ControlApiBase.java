/*
 * Base for controllers that start network tasks. It holds a five-thread pool shared by all
 * subclasses and a static map from task key to task.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.utils.NetworkUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ControlApiBase {

    static ExecutorService executor = Executors.newFixedThreadPool(5);// 创建固定大小线程池
    /**
     * Static, so every controller shares it. A second task started under the same key replaces the
     * first.
     */
    protected static HashMap<String, ControlAction> taskMap = new HashMap<String, ControlAction>();

    /**
     * 查找Key对应的任务
     */
    protected ControlAction findTask(String key) {
        if (taskMap != null)
            return taskMap.get(key);
        else
            return null;
    }

    /**
     * 网络是否可用
     */
    protected boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

}
