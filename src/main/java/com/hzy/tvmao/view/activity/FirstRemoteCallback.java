/*
 * Completion handler of a remote-data task on the IR test screen. Both outcomes hide the progress
 * indicator, and success also loads the cached IR data of the current step into the key panel.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.remote.TaskCallback;

class FirstRemoteCallback implements TaskCallback {

    final TestDeviceIRActivityV2 activity;

    FirstRemoteCallback(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onSuccess(Object... result) {
        activity.hideProgress();

        activity.keyPanel.setIrData(activity.remoteDataManager.getCachedIrData(activity.stepNumber));
    }

    @Override
    public void onFailure(Object... result) {
        activity.hideProgress();
    }

}
