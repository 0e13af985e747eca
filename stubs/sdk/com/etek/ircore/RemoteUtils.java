// Stand-in for etek's IR core library (ET4003/ET4007 IR chips), which no registry serves.
// Off by default: icType 0 means no etek chip. A test or run (stubs/host) sets icType to 1 (ET4003)
// or 2 (ET4007, which can learn; see RemoteCore).
package com.etek.ircore;

public class RemoteUtils {

    public static int icType;

    public static int getICType() {
        return icType;
    }
}
