/*
 * Orders devices by getUpdatedAt, largest first. The raw Comparator casts both arguments to
 * Device. The stored processor is never read by the comparison.
 */
package com.seldeno.app.voice;

import com.hzy.tvmao.ir.device.Device;

import java.util.Comparator;

class DeviceComparator implements Comparator {
    final BaseVoiceProcessor processor;

    DeviceComparator(BaseVoiceProcessor baseVoiceProcessor) {
        super();
        this.processor = baseVoiceProcessor;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareDevices((Device) first, (Device) second);
    }

    /**
     * For example, with timestamps 200 and 100 it returns -1, so the device with 200 sorts first.
     */
    public int compareDevices(Device first, Device second) {
        if (first.getUpdatedAt() > second.getUpdatedAt())
            return -1;
        if (first.getUpdatedAt() == second.getUpdatedAt())
            return 0;
        return 1;
    }
}
