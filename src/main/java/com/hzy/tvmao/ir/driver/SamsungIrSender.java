/*
 * Sends through the "irda" system service by reflection, calling a write_irsend(String) method
 * looked up once in the constructor. Construction throws NoClassDefFoundError when the service is
 * absent, and NoSuchMethodException when the method is missing.
 */
package com.hzy.tvmao.ir.driver;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;

import java.lang.reflect.Method;

public class SamsungIrSender implements IrTransmitter {

    private Object service = null;
    private Method writeMethod = null;

    public SamsungIrSender() throws NoSuchMethodException {
        service = TmApp.getContext().getSystemService("irda");
        if (service == null) {
            throw new NoClassDefFoundError();
        }
        if (service != null) {
            writeMethod = service.getClass().getMethod("write_irsend",
                    String.class);
        }

    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void send(int hz, int[] pattern) {
        // cycle is microseconds per carrier period. At 40000 Hz it is 25, so an entry of 1000
        // becomes 40 and the string is "40000,40,", with a comma after every value.
        double cycle = 1000000d / hz;
        StringBuilder builder = new StringBuilder(128);
        builder.append(hz).append(",");
        for (int aPattern : pattern) {
            builder.append((int) (aPattern / cycle)).append(',');
        }
        try {
            AppLog.info("sending IR :" + builder.toString());
            writeMethod.invoke(service, builder.toString());
        } catch (Exception e) {
            AppLog.info("SamsungIR" + e.toString());
        }
    }

    @Override
    public String getName() {
        return "SamsungIR";
    }
}
