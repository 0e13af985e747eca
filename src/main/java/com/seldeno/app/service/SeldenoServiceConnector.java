package com.seldeno.app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.aidl.ISeldenoManager;
import com.seldeno.app.aidl.ManagerCallbackStub;
import com.seldeno.app.aidl.SeldenoManagerStub;
import com.seldeno.app.voice.VoiceCommandManager;

/**
 * Binds the manager service (another app, found by its interface action) once at start, registers
 * a callback for each of the user's devices and submits their brand and model ids. A message the
 * service sends to a device's callback is that device's voice semantics, run on the device.
 * Without that app the bind is skipped and manager stays null.
 */
public class SeldenoServiceConnector implements ServiceConnection {

    public static final String ACTION = "com.seldeno.app.aidl.ISeldenoManager";

    private static SeldenoServiceConnector instance;

    private ISeldenoManager manager;

    public static SeldenoServiceConnector getInstance() {
        if (instance == null) {
            instance = new SeldenoServiceConnector();
        }
        return instance;
    }

    public void bind(Context context) {
        Intent intent = new Intent(ACTION);
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            return;
        }
        intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager = SeldenoManagerStub.asInterface(service);
        try {
            for (Device device : IrController.getInstance().getRemoteList()) {
                RemoteItem remote = device.findRemote();
                int brandId = remote == null ? 0 : remote.getBrandId();
                manager.registerCallback(device.getDeviceId(), brandId, new DeviceCallback(device.getId()));
                manager.submitIds(brandId, remote == null ? 0 : remote.getModelId());
            }
            AppLog.debug("manager status " + manager.getStatus() + " info " + manager.getInfo());
        } catch (RemoteException e) {
            manager = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager = null;
    }

    /** Runs the semantics the service sends for one device (on the binder's thread). */
    static class DeviceCallback extends ManagerCallbackStub {
        private final int deviceId;

        DeviceCallback(int deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onMessage(String msg) {
            VoiceCommandManager.getInstance().execVoiceCommandOnDevice(deviceId, msg);
        }
    }
}
