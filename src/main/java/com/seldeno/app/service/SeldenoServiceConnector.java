package com.seldeno.app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.seldeno.app.aidl.ISeldenoManager;
import com.seldeno.app.aidl.SeldenoManagerStub;

/**
 * Binds the manager service (another app, found by its interface action) once at start and keeps
 * the interface it hands back. Without that app the bind simply fails and manager stays null.
 */
public class SeldenoServiceConnector implements ServiceConnection {

    public static final String ACTION = "com.seldeno.app.aidl.ISeldenoManager";
    public static final String PACKAGE = "com.seldeno.app.manager";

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
        intent.setPackage(PACKAGE);
        context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager = SeldenoManagerStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager = null;
    }
}
