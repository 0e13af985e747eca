/*
 * Starts the background requests used while matching a remote: remote lists, one remote by id, an
 * IR code list built from a mode, the last tested id and the tested ids, and the keys to test.
 * Each public method builds one task from its arguments plus a fixed key and starts it, returning
 * before any result. The send(remoteId) overload, requestRemote and requestIrData all start
 * RemoterByIdTask. The nine-argument send instead starts TestKeysTask, so the argument list picks
 * the request.
 */
package com.hzy.tvmao.control;

/**
 * Requests of the remote matching: remote lists, single remotes with their IR codes, and the keys
 * to test next. Each starts one keyed task; the result reaches the callback.
 */
public class ControlRequest extends ControlApiBase {

    public static String remoteListAction = "remoteListAction";
    public static String remoterByIdAction = "remoterByIdAction";
    public static String irCodeListAction = "botdIrCodeListAction";
    public static String testKeysAction = "testKeysAction";

    public void fetchRemotes(int type, int brandId, int subType, int areaId, ControlCallback callback) {
        new RemoteMatchListTask(this, callback, remoteListAction, type, brandId, subType, areaId).start();
    }

    /**
     * Starts the same task under the same key as fetchRemotes. The only difference is that spId
     * goes in the third position instead of subType.
     */
    public void fetchStbList(int type, int brandId, int spId, int areaId, ControlCallback callback) {
        new RemoteMatchListTask(this, callback, remoteListAction, type, brandId, spId, areaId).start();
    }

    public void send(String remoteId, ControlCallback callback) {
        requestIrData(remoteId, callback);
    }

    public void requestRemote(String remoteId, ControlCallback callback) {
        requestIrData(remoteId, callback);
    }

    public void requestIrData(String remoteId, ControlCallback callback) {
        new RemoterByIdTask(this, callback, remoterByIdAction, remoteId).start();
    }

    public void requestRemoteList(int mode, int lastTestedId, String testedIds, ControlCallback callback) {
        new IrCodeListTask(this, callback, irCodeListAction, mode, lastTestedId, testedIds).start();
    }

    public void send(String brandId, String type, String confirmRid, String rids, String testedFids, String allRids,
                     int areaId, int spId, ControlCallback callback) {
        new TestKeysTask(this, callback, testKeysAction, brandId, type, confirmRid, rids, testedFids, allRids, areaId, spId).start();
    }
}
