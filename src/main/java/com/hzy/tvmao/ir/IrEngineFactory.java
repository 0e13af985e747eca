package com.hzy.tvmao.ir;

import com.hzy.tvmao.ir.driver.IrTransmitter;
import com.hzy.tvmao.utils.AppLog;

/**
 * Creates one IR driver. A driver whose hardware or vendor library is missing throws from its
 * constructor (NoClassDefFoundError and the like); that phone simply has no such driver.
 */
public class IrEngineFactory {

    public static IrTransmitter create(Class<? extends IrTransmitter> driverClass) {
        try {
            return driverClass.newInstance();
        } catch (Throwable e) {
            AppLog.info("IR driver " + driverClass.getSimpleName() + " not available: " + e);
            return null;
        }
    }
}
