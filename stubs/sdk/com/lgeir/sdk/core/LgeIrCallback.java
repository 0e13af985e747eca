// Stand-in for the LG IR SDK's device callback interface, which no registry serves.
package com.lgeir.sdk.core;

public interface LgeIrCallback {
    void onReady();

    void onError(int code);

    void onStatus(int code);

    void onResult(int code);
}
