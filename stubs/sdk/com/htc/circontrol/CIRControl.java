// Stand-in for HTC's CIR (consumer IR) control library of HTC phones, which no registry serves.
// Plain stand-in: only the members HtcIr calls; it sends nothing (HtcIr is only chosen on HTC phones).
package com.htc.circontrol;

import android.content.Context;
import android.os.Handler;

import com.htc.htcircontrol.HtcIrData;

import java.util.UUID;

public class CIRControl {
    private boolean started;

    public CIRControl(Context context, Handler handler) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public UUID transmitIRCmd(HtcIrData data, boolean dropPrevious) {
        return UUID.randomUUID();
    }
}
