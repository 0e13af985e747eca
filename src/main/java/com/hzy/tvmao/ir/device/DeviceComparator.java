/*
 * Orders devices by ascending sortOrder by subtracting one value from the other. Room.getDevices
 * sorts its list in place with it on every call.
 */
package com.hzy.tvmao.ir.device;

import java.util.Comparator;

/**
 * 按顺序排列设备
 */
class DeviceComparator implements Comparator<Device> {
    final Room room;

    DeviceComparator(Room room) {
        super();
        this.room = room;
    }

    @Override
    public int compare(Device device1, Device device2) {
        return compareDevices(device1, device2);
    }

    public int compareDevices(Device d1, Device d2) {
        return d1.getSortOrder() - d2.getSortOrder();
    }
}
