/*
 * Runs a two-way sync of remotes between this device and the user's server account, one sync at a
 * time. runSync claims syncState, schedules a reset after 60 seconds and fetches the server list.
 * SyncResponseHandler sets syncState to the number of remotes to download, then calls
 * addNewDevices and either uploads or skips. Each download and the final upload or skip lowers
 * syncState by one, so it reaches -1 and the listener is told.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.control.bean.SyncDataBean;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteSyncManager extends ControlApiBase{

    private SyncStateListener stateListener;
    /**
     * -1 means idle. Example, with two downloads plus an upload: 0, then 2, then 1 and 0 as the
     * downloads end in either order, then -1 after the upload reply.
     */
    volatile int syncState = -1;
    private static RemoteSyncManager instance = new RemoteSyncManager();
    //manage the view changes
    static SyncStateHandler stateHandler = new SyncStateHandler();

    private RemoteSyncManager() {
    }

    public static void startSync(SyncStateListener stateListener) {
        startSyncWithListener(null, null, stateListener);
    }

    public static void startSyncWithListener(List<Device> deletedRemotes,
            List<RemoteNameEdit> editedRemoteNames, final SyncStateListener stateListener) {
        // When the user is not logged in, nothing starts and the listener is never called.
        if(GioneeLoginUtils.isLoggedIn()) {
            // The wrapper also posts the finished notification when the state reaches -1.
            instance.stateListener = new SyncListenerWrapper(stateListener);
            instance.runSync(deletedRemotes, editedRemoteNames);
        }
    }

    private void runSync(final List<Device> deletedDevices, final List<RemoteNameEdit> editedRemoteNames) {

        List<Device> deleteRemotes = deletedDevices == null ? new ArrayList<Device>() : deletedDevices;
        List<RemoteNameEdit> editNames = editedRemoteNames == null ? new ArrayList<RemoteNameEdit>() : editedRemoteNames;

        // If a sync is still running or has not yet been reset, this call does nothing and the
        // lists passed in are dropped.
        if(syncState != -1) {
            AppLog.debug("sync blocked:" + syncState);
            return;
        } else {
            syncState = 0;
        }
        /*
        * the syncState will be reset after 60 seconds in case the sync does not finish,
        * so all the internal function must decrease the syncState
        * */
        UiHandler.runDelayed("reset sync state", new SyncResetTask(this), 60 * 1000);

        //get the remote list from the server
        new UserApi().getSyncUserData(new SyncResponseHandler(this, deleteRemotes, editNames));

    }

    final void notifyStateChanged() {
        if(stateListener != null) {
            stateListener.onStateChanged(syncState);
        }
        AppLog.debug("sync state:" + syncState);

    }

    void addNewDevices(final List<SyncDataBean> newDevices) {
        new ControlRequest();
        //get each remote by its rid, add to local
        LineupManager mLineupManager = new LineupManager();
        // Each download runs as its own task through UiHandler.execute, and all of them share one
        // LineupManager.
        for (SyncDataBean n : newDevices) {
            UiHandler.execute(new AddDeviceTask(this, n, mLineupManager));
        }
    }

    void uploadLocalDevices(final List<SyncDataBean> deviceInServer, final List<Device> newDevicesLocal) {

        //upload my new devices to server
        AppLog.debug("upload start:" + newDevicesLocal.size());
        UserApi api = new UserApi();

        // The upload is the full list: the server's entries after deletions and renames, plus the
        // remotes that exist only locally.
        List<SyncDataBean> upload = new ArrayList<SyncDataBean>();
        upload.addAll(deviceInServer);
        for (int i = 0; i < newDevicesLocal.size(); i++) {
            SyncDataBean data = SyncDataBean.createFromDevice(newDevicesLocal.get(i));
            upload.add(data);
        }

        String httpBody = JsonUtil.toJson(upload);
        AppLog.debug("http:" + httpBody);
        api.syncUserData(httpBody, new UploadCallback(this));
    }

    private static Device findLocalDevice(List<Device> localDevices, SyncDataBean mBean) {
        Device findLocalDevice = null;
        for (Device d : localDevices) {
            boolean same = mBean.isSameDevice(d);
            if (same) {
                findLocalDevice = d;
                break;
            }
        }
        return findLocalDevice;
    }


    static boolean hasLocalDevice(List<Device> localDevices, SyncDataBean mBean) {
        return null != findLocalDevice(localDevices, mBean);
    }

    private static SyncDataBean findServerDevice(List<SyncDataBean> deviceInServer, Device rmBean) {
        SyncDataBean sameServerDevice = null;
        for (SyncDataBean d : deviceInServer) {
            if (d.isSameDevice(rmBean)) {
                sameServerDevice = d;
                break;
            }
        }
        return sameServerDevice;
    }

    static boolean hasServerDevice(List<SyncDataBean> deviceInServer, Device rmBean) {
        return null != findServerDevice(deviceInServer, rmBean);
    }
}
