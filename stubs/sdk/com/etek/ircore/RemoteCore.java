// Stand-in for etek's IR core library (ET4003/ET4007 chip access), which no registry serves.
// Present only when RemoteUtils.icType is set (stubs/host). Sends are recorded in sent (µs).
// Learning (ET4007): learnSignal is the capture the chip hands back in its raw form,
// [carrier Hz, µs, µs, ...]; null means nothing was captured. ET4007Learn decodes the raw capture
// and reverseToSeldenoPattern writes it as the comma separated µs pattern the app stores.
package com.etek.ircore;

import com.ircode.IRCode;

import java.util.ArrayList;
import java.util.List;

public class RemoteCore {

    public static int[] learnSignal;
    /** Each entry: [carrier Hz, µs, µs, ...]. */
    public static final List<int[]> sent = new ArrayList<int[]>();
    private static boolean learning;

    public static int IRinit() {
        return RemoteUtils.icType > 0 ? 1 : 0;
    }

    public static void sendIR(int frequency, int[] pattern) {
        int[] entry = new int[pattern.length + 1];
        entry[0] = frequency;
        System.arraycopy(pattern, 0, entry, 1, pattern.length);
        sent.add(entry);
    }

    public static void learnIRCodeStart() {
        learning = true;
    }

    public static void setLearnTimeout(int seconds) {
    }

    /** 1 when a code was captured. */
    public static int learnIRCodeMain() {
        return learning && learnSignal != null ? 1 : 0;
    }

    public static int[] readLearnIRCode() {
        return learnSignal.clone();
    }

    public static IRCode ET4007Learn(int[] raw) {
        int[] datas = new int[Math.max(0, raw.length - 1)];
        System.arraycopy(raw, 1, datas, 0, datas.length);
        return new IRCode(raw.length > 0 ? raw[0] : 0, datas);
    }

    public static void learnIRCodeStop() {
        learning = false;
    }

    public static String reverseToSeldenoPattern(int frequency, int[] datas) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < datas.length; i++) {
            if (i > 0) builder.append(',');
            builder.append(datas[i]);
        }
        return builder.toString();
    }
}
