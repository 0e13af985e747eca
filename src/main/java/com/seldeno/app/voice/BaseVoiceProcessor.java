/*
 * Shared helpers for the voice processors. parseCommand returns null here and is overridden by
 * subclasses. The other methods pick the most recently updated device from a list, convert devices
 * to SimpleDevice, and send a key name or a channel number through a device's remote.
 */
package com.seldeno.app.voice;

import com.hzy.tvmao.ir.device.Device;
import com.seldeno.app.service.SimpleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseVoiceProcessor {

    protected VoiceCMDResult parseCommand(Device device, JSONObject bean) {
        return null;
    }

    /**
     * Returns null for a null or empty list. With more than one device, the caller's list is
     * sorted in place, so index 0 is the newest by updatedAt.
     */
    protected Device selectFirstDevice(List<Device> list) {
        Device device = null;
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                sortDevices(list);
            }
            device = list.get(0);
        }
        return device;
    }

    /**
     * Sorts newest first through DeviceComparator.
     */
    protected void sortDevices(List<Device> list) {
        Collections.sort(list, new DeviceComparator(this));
    }

    protected List<SimpleDevice> toSimpleDevices(List<Device> list) {
        List<SimpleDevice> simpleDevices = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            simpleDevices.add(SimpleDevice.create(list.get(i)));
        }
        return simpleDevices;
    }

    protected boolean applyStateString(Device device, String keyString) {
        device.findRemote().sendKeyByName(keyString);
        return true;
    }

    /**
     * Sends the channel number as a whole through the remote and always returns true.
     */
    protected boolean applyStateInt(Device device, int stateInt) {
        device.findRemote().sendChannelNumber(stateInt);
        return true;
    }
}
