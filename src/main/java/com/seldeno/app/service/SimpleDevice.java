package com.seldeno.app.service;

import com.hzy.tvmao.ir.device.Device;

/**
 * The short form of a remote put in voice-command results.
 */
public class SimpleDevice {

    public int id;
    public String name;
    public int deviceType;
    public String brand;

    public static SimpleDevice create(Device device) {
        SimpleDevice d = new SimpleDevice();
        d.id = device.getType();
        d.name = device.getDeviceId();
        d.deviceType = device.getRoomId();
        d.brand = device.getName();
        return d;
    }
}
