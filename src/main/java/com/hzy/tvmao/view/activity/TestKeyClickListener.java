/*
 * Handles a test-key press. It hides the single-key bar, records the current key's function id and
 * logs the state. A key with one remote id goes straight to requestRemoteIds with that id parsed,
 * while a key with several comma-separated ids sends a test request. sTestCount is reset to 0 on
 * both paths.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.RcTestRemoteKey;

class TestKeyClickListener implements View.OnClickListener {

    final TestDeviceIRActivityV2 activity;

    TestKeyClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsUtils.reportTestKey(activity.brandType);

        activity.bottomSingleKeyUseful.setVisibility(View.GONE);
        final ControlRequest req = new ControlRequest();

        final RcTestRemoteKey key = activity.getCurrentKey();
        // The function id is recorded before branching, so both paths see it in functionIds.
        activity.functionIds.add(key.getFunctionId());
        // count is used only in the debug log below.
        final int count = activity.remoteIdList.split(",").length;

        AppLog.debug("functionIds:"+activity.functionIds.toString());
        AppLog.debug("remoteIds:" + key.getRemoteIds());
        AppLog.debug("allremoteids:" + activity.remoteIdList+" count:"+count);
        // A single id such as " 42 " is trimmed and parsed to 42; a non-numeric id throws
        // NumberFormatException.
        if (!key.getRemoteIds().contains(",")) {
            activity.requestRemoteIds(Integer.parseInt(key.getRemoteIds().trim()));
        } else {
            activity.sendTestRequest(req);
        }
        activity.sTestCount = 0;
    }
}
