/*
 * Adds a network check to ControlAction.start. With a network, the task is recorded under its key
 * in the shared map and started; without one, a -2 bean is delivered at once and request never
 * runs.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;

public abstract class KeyedTask extends
        ControlAction {

    final ControlApiBase owner;

    public KeyedTask(ControlApiBase owner, ControlCallback callback, String key) {
        super(owner, callback, key);
        this.owner = owner;
    }

    @Override
    public void start() {
        //是否联网
        if (owner.isNetworkAvailable()) {
            // 按Key记录任务
            ControlApiBase.taskMap.put(taskKey, this);
            super.start();
        } else {
            ControlResponseBean cr = new ControlResponseBean(-2);// 无网络
            deliverResult(cr);
        }

    }

}
