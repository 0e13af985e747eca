/*
 * Carries the outcome of one voice command and is serialized by JsonUtil into the JSON string that
 * VoiceCommandManager returns and reports. status "ok" means success, and msg and debugMsg explain
 * failures. The manager fills in text, appContext, sementics and scriptVersion after dispatch, and
 * ext holds analytics parameters.
 */
package com.seldeno.app.voice;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.seldeno.app.service.SimpleDevice;

import java.util.HashMap;

public class VoiceCMDResult {
    private String status;
    private String msg;
    private String debugMsg;

    private String text;
    private int appContext;
    private String sementics;
    private int scriptVersion;
    /**
     * Passed as event parameters to AnalyticsUtils when a command succeeds; may be null.
     */
    private HashMap<String,String> ext;

    public SimpleDevice getSimpleDevice() {
        return mSimpleDevice;
    }

    public void setSimpleDevice(SimpleDevice mSimpleDevice) {
        this.mSimpleDevice = mSimpleDevice;
    }

    private SimpleDevice mSimpleDevice;

    @JsonIgnore
    public boolean isOk() {
        return TextUtils.equals("ok", status);
    }

    /**
     * Factory used for error results.
     */
    public static VoiceCMDResult create(String status, String msg, String debugMsg) {
        VoiceCMDResult result = new VoiceCMDResult(status, msg);
        result.setDebugMsg(debugMsg);
        return result;
    }


    public VoiceCMDResult() {
    }

    public VoiceCMDResult(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public HashMap<String, String> getExt() {
        return ext;
    }

    public void setExt(HashMap<String, String> ext) {
        this.ext = ext;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAppContext() {
        return appContext;
    }

    public void setAppContext(int appContext) {
        this.appContext = appContext;
    }

    public String getSementics() {
        return sementics;
    }

    public void setSementics(String sementics) {
        this.sementics = sementics;
    }

    public int getScriptVersion() {
        return scriptVersion;
    }

    public void setScriptVersion(int scriptVersion) {
        this.scriptVersion = scriptVersion;
    }

}
