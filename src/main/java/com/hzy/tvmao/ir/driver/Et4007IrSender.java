/*
 * Sends and learns IR through RemoteCore, and construction requires RemoteUtils.getICType() to be
 * 2. startLearning opens a session and runs an Et4007LearnTask in the background. That task calls
 * reportLearn, which posts an Et4007ResultTask only while the learning flag is false, so
 * cancelLearning suppresses delivery by setting the flag to true.
 */
package com.hzy.tvmao.ir.driver;

import com.etek.ircore.RemoteCore;
import com.etek.ircore.RemoteUtils;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AppLog;

public class Et4007IrSender implements IrTransmitter, LearnControl {

    /**
     * True means the current session has been cancelled. startLearning resets it and reportLearn
     * checks it.
     */
    boolean learning;

    public Et4007IrSender() {
        if(RemoteUtils.getICType()==2){
            AppLog.debug("ET4007 init success ");
        }else {
            throw new NoClassDefFoundError();
        }
    }

    @Override
    public void send(int hz, int[] pattern) {
        RemoteCore.sendIR(hz,pattern);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public String getName() {
        return "ET4007";
    }

    @Override
    public boolean startLearning(LearnListener listener) {
        // The cancel flag is reset before a new session starts, so results from this session are
        // delivered.
        learning = false;
        RemoteCore.learnIRCodeStart();
        RemoteCore.setLearnTimeout(60);
        UiHandler.runInBackground(new Et4007LearnTask(this, listener));
        return true;
    }

    @Override
    public boolean cancelLearning() {
        learning = true;
        return false;
    }

    /**
     * Every message is logged, but a result reaches the listener only if no cancel happened since
     * the session began.
     */
    final void reportLearn(String message, LearnedCode learnedCode, LearnListener listener) {
        AppLog.debug(message);
        if (!learning) {
            UiHandler.postToUi(new Et4007ResultTask(this, learnedCode, listener, message));
        }
    }
}
