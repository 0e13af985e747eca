/*
 * Runs when the fragment's code-apply request finishes. It ignores the reply, reloads IR data from
 * the fragment's irSender into the fragment, and shows its keys when data is present.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class ProjectorKeysCallback implements ControlCallback {

    final ProjectorRemoteFragment fragment;

    ProjectorKeysCallback(ProjectorRemoteFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        // 序列化数据
        fragment.irData = fragment.irSender.getIrData();
        if (fragment.irData != null) {
            // 展示所有数据
            fragment.showKeys(fragment.irData.keys);
        }
    }
}
