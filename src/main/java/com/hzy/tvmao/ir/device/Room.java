/*
 * Keeps the list of devices loaded from DeviceDao and tracks which one is current, saving the
 * current device's type in PrefStore as a float. getDevices loads the list when it is missing or
 * empty and sorts it by sortOrder. setCurrentDevice and getCurrentDevice look devices up by type,
 * so they need the list loaded first.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 房间
 * </p>
 */

public class Room {

    private Device currentDevice;

    private List<Device> devices;

    public void loadDevices() {
        devices = DeviceDao.getInstance().findAll();
        if (devices != null) {
            for (Device device : devices) {
                if (device != null)
                    device.loadKeys();
            }
        }
    }

    public List<Device> getDevices() {
        if (devices == null || devices.isEmpty()) {
            loadDevices();
        }
        Collections.sort(devices, new DeviceComparator(this));
        return devices;
    }

    /**
     * Searches only when the type changes, then picks the first device of that type and saves its
     * type. With no match, or with the devices not yet loaded, the current device stays as it was.
     */
    public void setCurrentDevice(int type) {

        if ((currentDevice == null || currentDevice.getType() != type) && devices != null) {
            for (Device device : devices) {
                if (device != null && type == device.getType()) {
                    currentDevice = device;
                    PrefStore.getInstance().putFloat(PrefKeys.currentDeviceKey, currentDevice.getType());
                    break;
                }
            }
        }
    }

    /**
     * Restores the saved type, or 0 if none was saved, and reports an error event each time this
     * path runs. It can still return null.
     */
    public Device getCurrentDevice() {
        if (currentDevice == null) {
            setCurrentDevice((int) PrefStore.getInstance().getFloat(PrefKeys.currentDeviceKey, 0));
            AnalyticsUtils.reportError("Room.java L:96 :  Initing devices again,  mCurrentDevice = " + currentDevice);
        }
        return currentDevice;
    }

    /**
     * Removes every device of this type, not just the first one.
     */
    public void removeDevice(int type) {
        if (devices != null) {
            Iterator<Device> ite = devices.iterator();
            while (ite.hasNext()) {
                Device device = ite.next();
                if (device.getType() == type) {
                    ite.remove();
                }
            }
        }
    }

    public Device findDevice(int type) {
        if (devices != null) {
            for (Device device : devices) {
                if (device.getType() == type) {
                    return device;
                }
            }
        }
        return null;
    }
}
