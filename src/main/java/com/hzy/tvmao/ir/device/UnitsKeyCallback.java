/*
 * Sends the last digit of a channel number through IrManager's sendPattern, with no extra delay.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class UnitsKeyCallback implements KeyCallback {
    final RemoteItem remote;

    UnitsKeyCallback(RemoteItem remote) {
        super();
        this.remote = remote;
    }

    @Override
    public void onKey(IrData irData, IrKey irKey) {
        IrManager.getInstance().sendPattern(irData.fre, irKey.pulse);
    }
}
