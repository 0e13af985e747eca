/*
 * Sends the hundreds digit of a channel number, then holds IrManager's queue 300 ms longer, so the
 * next digit goes no sooner than that.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class HundredsKeyCallback implements KeyCallback {
    final RemoteItem remote;

    HundredsKeyCallback(RemoteItem remote) {
        super();
        this.remote = remote;
    }

    @Override
    public void onKey(IrData keys, IrKey irKey) {
        IrManager.getInstance().sendPatternWithDelay(keys.fre, irKey.pulse, 300);
    }
}
