/*
 * Sends the chosen back or exit key's pattern at once, at the frequency of the IrData passed in,
 * which may be a replacement entry.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class BackKeyCallback implements KeyCallback {
    final RemoteItem remote;

    BackKeyCallback(RemoteItem remote) {
        super();
        this.remote = remote;
    }

    @Override
    public void onKey(IrData irData, IrKey irKey) {
        IrManager.getInstance().sendPattern(irData.fre, irKey.pulse);
    }
}
