package com.hzy.tvmao.ir.encode;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AC vendor's code engine (the library that turns an air conditioner's state
 * into the IR frame of that brand's protocol), which can't be had. This plain encoder builds one
 * frame from the state's fields instead: a 9000/4500 µs header, then bytes, each bit a 560 µs mark
 * and a 560 µs (0) or 1690 µs (1) space, least significant bit first, and a closing 560 µs mark.
 * The bytes are the remote id (2 bytes), power, mode, temperature, wind speed, left-right and
 * up-down direction, the pressed function id, every (function id, value) pair of the expand-key
 * table and a checksum (sum of the bytes). Values of -1 ("not applicable") go out as 0xFF.
 * The timings are for a 38 kHz carrier (560 µs ≈ 21 cycles); the caller sends the frame at the
 * remote's own frequency (IrData.fre).
 */
public class CodeHelper {

    private final int remoteId;
    private boolean released;

    public CodeHelper(int remoteId, HashMap<Integer, String> ext, Map<Integer, Map<Integer, String>> keyExts) {
        this.remoteId = remoteId;
    }

    public void release() {
        released = true;
    }

    /**
     * @return one row: the frame in µs; null after release
     */
    public int[][] encode(int power, int mode, int temp, int wind, int lrWind, int udDirect, int functionId,
                          Object reserved, SparseIntArray expandTable) {
        if (released) {
            return null;
        }
        List<Integer> bytes = new ArrayList<Integer>();
        bytes.add(remoteId & 0xFF);
        bytes.add((remoteId >> 8) & 0xFF);
        bytes.add(power & 0xFF);
        bytes.add(mode & 0xFF);
        bytes.add(temp & 0xFF);
        bytes.add(wind & 0xFF);
        bytes.add(lrWind & 0xFF);
        bytes.add(udDirect & 0xFF);
        bytes.add(functionId & 0xFF);
        if (expandTable != null) {
            for (int i = 0; i < expandTable.size(); i++) {
                bytes.add(expandTable.keyAt(i) & 0xFF);
                bytes.add(expandTable.valueAt(i) & 0xFF);
            }
        }
        int sum = 0;
        for (int b : bytes) {
            sum += b;
        }
        bytes.add(sum & 0xFF);

        int[] frame = new int[2 + bytes.size() * 16 + 1];
        int n = 0;
        frame[n++] = 9000;
        frame[n++] = 4500;
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                frame[n++] = 560;
                frame[n++] = ((b >> bit) & 1) == 1 ? 1690 : 560;
            }
        }
        frame[n] = 560;
        return new int[][]{frame};
    }
}
