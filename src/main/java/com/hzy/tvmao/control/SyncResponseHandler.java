/*
 * Handles the server's remote list at the start of a sync and decides what to download and what to
 * upload. It first applies the caller's deletions and renames to both the local list and the
 * server list. It then finds server remotes missing locally and local remotes missing on the
 * server, matching them with SyncDataBean.isSameDevice. Server-only remotes are downloaded after
 * syncState is set to their count. The server list plus the local-only remotes are uploaded unless
 * there is nothing new, deleted or renamed.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.SyncDataBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SyncResponseHandler implements ControlCallback {

    final RemoteSyncManager owner;
    final List deletedDevices;
    final List editedNames;

    SyncResponseHandler(RemoteSyncManager remoteSyncManager, List list, List list2) {
        this.owner = remoteSyncManager;
        this.deletedDevices = list;
        this.editedNames = list2;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        List<Device> localDevices = IrController.getInstance().getRemoteList();

        List data = response == null ? null : (List) response.getData();
        // A null server list (or no reply) is treated as empty, so every remaining local device
        // counts as new on local.
        if (data == null) {
            data = new ArrayList();
        }

        // The sizes are taken before any deletions, so the log shows the original totals.
        int localSize = localDevices.size();
        int serverSize = data.size();


        // A deleted remote is removed from the local list, using equals, and from every matching
        // server entry, so it is neither downloaded again nor uploaded.
        for (Device dbean : (List<Device>) deletedDevices) {

            boolean hasRemote = localDevices.contains(dbean);
            if (hasRemote) {
                localDevices.remove(dbean);
                AppLog.debug("local deleted find:" + dbean.getDeviceId());
            }
            Iterator it = data.iterator();
            while(it.hasNext()) {
                SyncDataBean beanData = (SyncDataBean) it.next();
                if(beanData.isSameDevice(dbean)) {
                    it.remove();
                    AppLog.debug("server deleted find:" + dbean.getDeviceId());
                }
            }


        }

        for (RemoteNameEdit beanEdit : (List<RemoteNameEdit>) editedNames) {


            for (Device n : localDevices) {
                // Local remotes are matched by device id and server entries by remote name, each
                // compared with the old name.
                if (beanEdit.oldName.equals(n.getDeviceId())) {
                    n.setDeviceId(beanEdit.newName);
                    AppLog.debug("local edit:" + beanEdit.oldName + " -> " + beanEdit.newName);
                }
            }

            for (SyncDataBean beanNode : (List<SyncDataBean>) data) {
                // rewrite all the named data
                if (beanEdit.oldName.equals(beanNode.getRemoteName())) {
                    beanNode.setRemoteName(beanEdit.newName);
                    AppLog.debug("server edit:" + beanEdit.oldName + " -> " + beanEdit.newName);
                }
            }
        }

        List newAddOnServer = new ArrayList();
        //data:the devices get from server
        for (SyncDataBean allDevice : (List<SyncDataBean>) data) {
            // Example: the server lists A and B and local has B and C. A goes to newAddOnServer, C
            // goes to newAddOnLocal and B goes to neither.
            if (!RemoteSyncManager.hasLocalDevice(localDevices, allDevice)) {
                AppLog.debug("new add from server:" + allDevice.getRemoteName());
                newAddOnServer.add(allDevice);
            }
        }

        List newAddOnLocal = new ArrayList();
        //localDevices:the devices in the local storage
        for (Device localDevice : localDevices) {

            if (!RemoteSyncManager.hasServerDevice(data, localDevice)) {
                AppLog.debug("new add on local:" + localDevice.getDeviceId());
                newAddOnLocal.add(localDevice);
            }
        }

        AppLog.debug(
                "\nserver total:" + serverSize
                + "\nlocal total:" + localSize
                +"\nnew from server:" + newAddOnServer.size()
                + "\ndelete count:" + deletedDevices.size() + "\nedit count:" + editedNames.size()
                + "\nold on server:" + (data.size() - newAddOnServer.size())
                + "\nnew on local:" + newAddOnLocal.size()
                );

        // This is set before the downloads start, because each finished AddDeviceTask lowers it by
        // one.
        owner.syncState = newAddOnServer.size();
        owner.addNewDevices(newAddOnServer);

        // With nothing to upload, this decrement replaces the one UploadCallback would make, so
        // syncState still ends at -1 once the downloads finish.
        if (newAddOnLocal.size() <= 0 && deletedDevices.size() <= 0 && editedNames.size() <= 0) {
            AppLog.debug("no need upload:" + owner.syncState);
            RemoteSyncManager remoteSyncManager = owner;
            remoteSyncManager.syncState -= 1;
            owner.notifyStateChanged();
        } else {
            owner.uploadLocalDevices(data, newAddOnLocal);
        }
    }

}
