// Stand-in for the IRCode class of etek's IR library (a learned code: carrier and durations),
// which no registry serves.
package com.ircode;

public class IRCode {
    private final int frequency;
    private final int[] datas;

    public IRCode(int frequency, int[] datas) {
        this.frequency = frequency;
        this.datas = datas;
    }

    public boolean isValid() {
        return frequency > 0 && datas != null && datas.length > 0;
    }

    public int getFrequency() {
        return frequency;
    }

    public int[] getDatas() {
        return datas;
    }
}
