/*
 * Callback handed to LgeIrDevice. Every method is empty, so ready, error, status and result events
 * are all ignored.
 */
package com.hzy.tvmao.ir.driver;

import com.lgeir.sdk.core.LgeIrCallback;

class LgeLearnListener implements LgeIrCallback {
    final LgeIrSender owner;

    LgeLearnListener(LgeIrSender sender) {
        this.owner = sender;
    }

    @Override
    public void onReady() {  }

    @Override
    public void onError(int code) {  }

    @Override
    public void onStatus(int code) {  }

    @Override
    public void onResult(int code) {  }
}
