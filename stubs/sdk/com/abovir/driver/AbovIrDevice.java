// Stand-in for Abov's IR chip driver library (IR emitter and learner chip), which no registry serves.
// Off by default: init() fails, so AbovIrSender is not chosen (a phone without this chip). A test
// or run switches it on (stubs/host) by setting present; then sends are recorded in sent (µs, as
// the chip takes them) and a learn session hands back learnSignal in the chip's own form:
// [carrier Hz, cycles, cycles, ...]. A null learnSignal never becomes ready; an empty one is an
// empty capture.
package com.abovir.driver;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AbovIrDevice {

    public static boolean present;
    public static int[] learnSignal;
    /** Each entry: [carrier Hz, µs, µs, ...]. */
    public static final List<int[]> sent = new ArrayList<int[]>();

    private boolean learning;

    public AbovIrDevice(Context context) {
    }

    public boolean init() {
        return present;
    }

    public void send(int frequency, int[] pattern, Object callback, boolean repeat, boolean wait) {
        int[] entry = new int[pattern.length + 1];
        entry[0] = frequency;
        System.arraycopy(pattern, 0, entry, 1, pattern.length);
        sent.add(entry);
    }

    /** Below 0 when the learner can't start. */
    public long startLearn() {
        learning = present;
        return present ? 0L : -1L;
    }

    /** 1 once a signal has been captured. */
    public int getState() {
        return learning && learnSignal != null ? 1 : 0;
    }

    public int[] getLearnedData() {
        learning = false;
        return learnSignal == null ? null : learnSignal.clone();
    }
}
