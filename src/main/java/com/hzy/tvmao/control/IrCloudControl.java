/*
 * Starts infrared code downloads: loadIrData builds an IrCloudTask for the given remote id and
 * starts it at once.
 */
package com.hzy.tvmao.control;

/**
 * 红外云码数据请求的控制模块
 *
 */
public class IrCloudControl extends ControlApiBase {

    /**
     * KEY
     */
    public final String irCloudKey;

    public IrCloudControl() {
        irCloudKey = "IRCloudControl";
    }

    /**
     * 请求红外云码数据
     *
     * @param remoteId 遥控器ID
     * @param callback 回调Listener
     */
    public void loadIrData(String remoteId, ControlCallback callback) {
        // The task key is the literal "IRCloudControl", the same value the constructor stores in
        // irCloudKey.
        IrCloudTask requestTask = new IrCloudTask(this, callback, "IRCloudControl", remoteId);
        requestTask.start();
    }
}
