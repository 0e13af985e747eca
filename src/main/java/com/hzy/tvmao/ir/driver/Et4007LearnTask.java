/*
 * Background body of one learning session. It waits on RemoteCore.learnIRCodeMain, converts the
 * raw read into an IRCode, and reports exactly one outcome through the owner's reportLearn. Either
 * failure is reported with a null code.
 */
package com.hzy.tvmao.ir.driver;

import com.etek.ircore.RemoteCore;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;
import com.ircode.IRCode;
import com.seldeno.app.gionee.R;

class Et4007LearnTask implements Runnable {
    final Et4007IrSender owner;
    final LearnListener callback;

    Et4007LearnTask(Et4007IrSender sender, LearnListener listener) {
        this.owner = sender;
        this.callback = listener;
    }

    public void run() {
        // Any result other than 1 counts as failure, and the raw data is then never read.
        if (RemoteCore.learnIRCodeMain() != 1){
            owner.reportLearn("Etek4007IR learn IR error", null, this.callback);
        } else {
            IRCode code = RemoteCore.ET4007Learn(RemoteCore.readLearnIRCode());
            RemoteCore.learnIRCodeStop();
            if (!code.isValid()) {
                owner.reportLearn("IRCode is invalid", null, callback);
            } else {
                // RemoteCore builds the pattern string from the code's frequency and data, and it
                // is stored unchanged in the LearnedCode.
                String str = RemoteCore.reverseToSeldenoPattern(code.getFrequency(), code.getDatas());
                AppLog.debug(str);
                LearnedCode learnedCode = new LearnedCode();
                learnedCode.frequency = code.getFrequency();
                learnedCode.pattern = str;
                owner.reportLearn(TmApp.getContext().getString(R.string.text_learnir_suc), learnedCode, this.callback);
            }
        }
    }
}
