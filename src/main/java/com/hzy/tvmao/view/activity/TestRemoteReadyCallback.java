package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.remote.TaskCallback;

class TestRemoteReadyCallback implements TaskCallback {

    final TestDeviceIRActivityV2 activity;

    TestRemoteReadyCallback(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onRemoteReady(Object... result) {
        activity.hideLoading();

        activity.remotePanel.show(activity.remoteStore.get(activity.remoteIndex));
    }

    @Override
    public void onRemoteRetry(Object... result) {
        activity.hideLoading();
    }

}
