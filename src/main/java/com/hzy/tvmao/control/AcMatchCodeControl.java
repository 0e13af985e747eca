/*
 * Builds an AcRemotesTask from the caller's area, sp, bid and brand-code values and starts it
 * under remotesTaskKey, passing the callback along unchanged.
 */
package com.hzy.tvmao.control;

/**
 * 空调-加载机型码
 */
public class AcMatchCodeControl extends ControlApiBase {

    public final String controlName = "ACMatchCodeControl";

    public final String remotesTaskKey = "TASKKEY_GETACREMOTES";

    public final String irDataListTaskKey = "TASKKEY_GETACIRDATALIST";

    // 获取空调机型码
    public void fetchAcRemotes(int areaId, int spId, int bid, int acBrandCode, ControlCallback callback) {
        new AcRemotesTask(this, callback, remotesTaskKey,
                areaId, spId, bid, acBrandCode).start();
    }
}
