/*
 * Receives CIRControl callbacks on the main looper. A message with what 2 follows transmitIRCmd
 * and only has its UUID under key "RID" logged; other messages go to the base Handler.
 */
package com.hzy.tvmao.ir.driver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hzy.tvmao.utils.AppLog;

import java.util.UUID;

class HtcIrHandler extends Handler {

    final HtcIr owner;

    HtcIrHandler(HtcIr xowner, Looper looper) {
        super(looper);
        owner = xowner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:// transmitIRCmd 发IR之后的回调, 回调用Bundle来传递参数:

                Bundle data = msg.getData();
                UUID ruid = (UUID) data.getSerializable("RID");
                AppLog.info("Send IR Returned UUID: " + ruid);

                // No arg1 value is handled, so the result code has no effect.
                switch (msg.arg1) {
                    default:
                        break;
                }
                break;

            default:
                super.handleMessage(msg);
        }
    }
}
