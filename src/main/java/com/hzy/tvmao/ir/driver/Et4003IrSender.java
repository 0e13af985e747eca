/*
 * Sends IR through the static RemoteCore API. Construction succeeds only when
 * RemoteUtils.getICType() is 1 and RemoteCore.IRinit() returns a positive value; otherwise it
 * throws NoClassDefFoundError.
 */
package com.hzy.tvmao.ir.driver;

import com.etek.ircore.RemoteCore;
import com.etek.ircore.RemoteUtils;
import com.hzy.tvmao.utils.AppLog;

public class Et4003IrSender implements IrTransmitter, LearnControl {

    public Et4003IrSender() {

        if(RemoteUtils.getICType() == 1
                && RemoteCore.IRinit()>0){
            AppLog.debug("ET4003 init success ");
        }else {
            throw new NoClassDefFoundError();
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
        RemoteCore.sendIR(hz, pattern);
    }

    @Override
    public String getName() {
        return "ET4003";
    }

    /**
     * Learning is not offered by this backend: both learning methods return false without calling
     * the hardware.
     */
    @Override
    public boolean startLearning(LearnListener listener) {
        return false;
    }
    @Override
    public boolean cancelLearning() {
        return false;
    }

}
