package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ViewUtils;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.gionee.R;

import java.util.Arrays;

class ExtraRidsCallback implements ControlCallback {

    final ExtraRidsClickListener outer;

    ExtraRidsCallback(ExtraRidsClickListener n) {
        outer = n;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        outer.activity.remoteKeyList = (RcTestRemoteKeyList) bean.getData();
        outer.activity.removePowerFkey(outer.activity.remoteKeyList);
        outer.activity.allRemoteIds = outer.activity.remoteKeyList.getAllRemoteIds();
        outer.activity.remoteIds.clear();
        outer.activity.remoteIds.addAll(Arrays.asList(outer.activity.allRemoteIds.split(",")));
        outer.activity.extraRidsLoaded = true;
        outer.activity.getActionBar().setDisplayShowCustomEnabled(false);
        outer.activity.getActionBar().setDisplayShowHomeEnabled(true);
        outer.activity.getActionBar().setDisplayHomeAsUpEnabled(true);
        outer.activity.getActionBar().setDisplayShowTitleEnabled(true);
        outer.activity.invalidateOptionsMenu();

        View powerView = outer.activity.remoteLayout.findViewWithTag("power");
        outer.activity.errorPowerView(powerView);
        if (powerView != null) {
            outer.activity.highlightKeyView(powerView);
        }
        outer.activity.extraRidsView.setVisibility(View.GONE);

        outer.activity.remoteLayout.setHintFkey("power");

        ViewUtils.applyTagEnabling(outer.activity.remoteLayout, "power");
        outer.activity.setTipInfoText(outer.activity.getString(R.string.please_on_the_device_to_press_key,
                Device.getTypeName(outer.activity.deviceType), "电源"));
    }
}
