package com.hzy.tvmao.control;

import android.os.Handler;
import android.os.Looper;

import com.hzy.tvmao.control.bean.ControlResponseBean;

/**
 * One background request. start() runs the work hook on ControlApiBase.executor; the bean it
 * returns (null too) gets the task's key; on the UI thread the task leaves taskMap and the bean
 * goes to the callback. Tasks override the hook under one of the names below; the default of each
 * calls the next.
 */
public abstract class ControlAction {

    final ControlApiBase owner;
    final ControlCallback callback;
    protected String taskKey;

    public ControlAction(ControlApiBase owner, ControlCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.taskKey = key;
    }

    public ControlAction(ControlApiBase owner, ControlCallback callback) {
        this(owner, callback, null);
    }

    public void start() {
        ControlApiBase.executor.execute(new Runnable() {
            @Override
            public void run() {
                deliverResult(execute());
            }
        });
    }

    protected void deliverResult(final ControlResponseBean bean) {
        if (bean != null) {
            bean.setTaskKey(taskKey);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (taskKey != null && ControlApiBase.taskMap.get(taskKey) == ControlAction.this) {
                    ControlApiBase.taskMap.remove(taskKey);
                }
                if (callback != null) {
                    callback.onResponse(bean);
                }
            }
        });
    }

    protected ControlResponseBean execute() {
        return request();
    }

    protected ControlResponseBean request() {
        return requestData();
    }

    protected ControlResponseBean requestData() {
        return doRequest();
    }

    protected ControlResponseBean doRequest() {
        return perform();
    }

    protected ControlResponseBean perform() {
        return null;
    }
}
