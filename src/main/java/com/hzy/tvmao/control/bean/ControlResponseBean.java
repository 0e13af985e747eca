/*
 * Carries one task outcome from the worker thread to the callback. ControlAction stamps the task
 * key on the bean before posting it to the main thread, so a callback shared by several tasks can
 * tell them apart. Only codes 1 and -2 have named checks; any other code is neither ok nor a
 * network error.
 */
package com.hzy.tvmao.control.bean;

import com.hzy.tvmao.model.legacy.api.ApiResult;

/**
 * What a control task hands to its callback: a code (1 ok, -2 no network), a message, the data and
 * the key of the task that made it.
 */
public class ControlResponseBean {

    private int respCode;
    private String respMsg;
    private Object data;
    private String taskKey;

    /**
     * The message, data and task key stay null.
     */
    public ControlResponseBean(int respCode) {
        this.respCode = respCode;
    }

    public ControlResponseBean(int respCode, String respMsg, Object data) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.data = data;
    }

    /**
     * Copies code, msg and data from the ApiResult. A null result throws NullPointerException.
     */
    public ControlResponseBean(ApiResult<?> result) {
        this(result.code, result.msg, result.data);
    }

    public boolean isOk() {
        return respCode == 1;
    }

    public boolean isNetWorkError() {
        return respCode == -2;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
