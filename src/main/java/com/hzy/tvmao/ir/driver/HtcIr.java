/*
 * Sends infrared codes through the CIRControl library, whose completion messages go to an
 * HtcIrHandler on the main looper. start and stop act only when the control's started state needs
 * changing.
 */
package com.hzy.tvmao.ir.driver;

import android.os.Handler;
import android.os.Looper;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;

import java.util.Arrays;

public class HtcIr implements IrTransmitter {

    final Handler handler;
    private final CIRControl ir;

    public HtcIr() {
        handler = new HtcIrHandler(this,Looper.getMainLooper());
        ir = new CIRControl(TmApp.getContext(), handler);
    }


    @Override
    public void start() {
        if (!ir.isStarted()) {
            ir.start();
        }
    }

    @Override
    public void stop() {
        if (ir.isStarted()) {
            ir.stop();
        }
    }

    @Override
    public void send(int frequency, int[] pattern) {

        // d is one carrier period in microseconds. At 38000 Hz it is 26.3, so a 560 µs entry
        // becomes 21 cycles after truncation.
        float d = 1000000f / frequency;
        //HTC的第三个参数 不是 ISP的pattern格式，需要转换
        int[] count = new int[pattern.length];

        for (int i =0; i < count.length; i++) {
            count[i] = (int)(pattern[i]/d);
        }
        try {
            // The log shows the microsecond input, not the converted counts.
            AppLog.info("sending IR frequency: " + frequency +
                    "======== Code: " + Arrays.toString(pattern));
            HtcIrData data = new HtcIrData(1, frequency, count);
            ir.transmitIRCmd(data,false);
        } catch (IllegalArgumentException e) {
            AppLog.error("send ir error,", e);
        }
    }

    @Override
    public String getName() {
        return "HTCIR";
    }
}
