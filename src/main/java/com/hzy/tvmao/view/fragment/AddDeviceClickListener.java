/*
 * Handles a tap on the add-device button shown when the remote list is empty: it records the
 * homeEmptyAddEvent statistic, then asks AppStackManager to open ChooseDeviceV2Activity from the
 * fragment's activity.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.ChooseDeviceV2Activity;

class AddDeviceClickListener implements View.OnClickListener {
    final RemoteListFragment fragment;

    AddDeviceClickListener(RemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.homeEmptyAddEvent);
        AppStackManager.getInstance().startActivity(fragment.getActivity(),
                ChooseDeviceV2Activity.class);
    }
}
