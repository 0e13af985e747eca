/*
 * Receives one loaded IrData; the implementors here either apply it or resend it.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.seldeno.app.data.IrData;

public interface IrDataCallback {
    void onIrData(IrData irData);
}
