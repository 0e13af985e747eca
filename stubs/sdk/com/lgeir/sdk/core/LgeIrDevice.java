// Stand-in for the LG IR SDK's device class, which no registry serves. Plain stand-in: it reports
// no supported LG IR hardware, so LgeIrSender never gets a device.
package com.lgeir.sdk.core;

import android.content.Context;

public class LgeIrDevice {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static LgeIrDevice create(Context context, LgeIrCallback callback) {
        return new LgeIrDevice();
    }

    public void send(int frequency, int[] pattern) {
    }

    public void close() {
    }
}
