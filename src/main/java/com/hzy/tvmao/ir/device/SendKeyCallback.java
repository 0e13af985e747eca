/*
 * Sends an ordinary named key's pattern at once, with no extra wait, at the frequency of the
 * IrData passed in, which may be a replacement entry.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

class SendKeyCallback implements KeyCallback {
    final RemoteItem remote;

    SendKeyCallback(RemoteItem remote) {
        super();
        this.remote = remote;
    }

    @Override
    public void onKey(IrData irData, IrKey irKey) {
        IrManager.getInstance().sendPattern(irData.fre, irKey.pulse);
    }
}
