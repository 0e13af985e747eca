/*
 * Receives the IrData whose frequency is used and the key whose pulse is sent.
 */
package com.hzy.tvmao.ir.device;

import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

public interface KeyCallback {
    void onKey(IrData irData, IrKey irKey);
}
