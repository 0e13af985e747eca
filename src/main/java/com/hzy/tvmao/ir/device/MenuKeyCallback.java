/*
 * Sends the chosen menu or homepage key's pattern at once, at the frequency of the IrData passed
 * in, which may be a replacement entry.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class MenuKeyCallback implements KeyCallback {
    final RemoteItem remote;

    MenuKeyCallback(RemoteItem remote) {
        super();
        this.remote = remote;
    }

    @Override
    public void onKey(IrData irData, IrKey irKey) {
        IrManager.getInstance().sendPattern(irData.fre, irKey.pulse);
    }
}
