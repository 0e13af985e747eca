/*
 * Starts the two broken-key tasks with fixed keys and the caller's callback. One fetches a
 * device's broken IR data, and the other fetches the remotes that can replace one key.
 */
package com.hzy.tvmao.control;

public class IrRequester extends ControlApiBase {
    public void requestIrData(String deviceId, String remoteId, ControlCallback controlCallback) {
        new SingleBrokenIrTask(this, controlCallback, "getSingleBrokenIrData", deviceId, remoteId).start();
    }

    public void queryReplaceKeys(String deviceId, String remoteId, String keyCode, ControlCallback controlCallback) {
        new BrokenKeyRemotesTask(this, controlCallback, "getBrokenKeyRemoteList", deviceId, remoteId, keyCode).start();
    }

}
