// Stand-in for HTC's CIR library data class (repeat count, carrier frequency, pattern in carrier
// cycles), which no registry serves. Plain holder of what HtcIr passes.
package com.htc.htcircontrol;

public class HtcIrData {
    public final int repeatCount;
    public final int frequency;
    public final int[] frame;

    public HtcIrData(int repeatCount, int frequency, int[] frame) {
        this.repeatCount = repeatCount;
        this.frequency = frequency;
        this.frame = frame;
    }
}
