/*
 * Handles the response to the extra-remote-ids request. It replaces the activity's key test list,
 * passes it to removePowerFkey, and rebuilds remoteIdList and keyNames from the comma-separated
 * ids. It then sets extraRidsLoaded, switches the action bar to a standard title with up
 * navigation, and steers the user to test the power key.
 */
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
        outer.activity.keyTestList = (RcTestRemoteKeyList) bean.getData();
        outer.activity.removePowerFkey(outer.activity.keyTestList);
        outer.activity.remoteIdList = outer.activity.keyTestList.getAllRemoteIds();
        outer.activity.keyNames.clear();
        // keyNames is cleared and refilled so it holds only this response's ids; "12,34" gives
        // ["12","34"].
        outer.activity.keyNames.addAll(Arrays.asList(outer.activity.remoteIdList.split(",")));
        outer.activity.extraRidsLoaded = true;
        outer.activity.getActionBar().setDisplayShowCustomEnabled(false);
        outer.activity.getActionBar().setDisplayShowHomeEnabled(true);
        outer.activity.getActionBar().setDisplayHomeAsUpEnabled(true);
        outer.activity.getActionBar().setDisplayShowTitleEnabled(true);
        // The options menu is rebuilt after the action bar and extraRidsLoaded change.
        outer.activity.invalidateOptionsMenu();

        View powerView = outer.activity.keyHintLayout.findViewWithTag("power");
        // showPowerTip runs even when no view carries the "power" tag; only the simulated click
        // below is skipped for null.
        outer.activity.showPowerTip(powerView);
        if (powerView != null) {
            outer.activity.onKeyViewClicked(powerView);
        }
        outer.activity.newBottomLayout.setVisibility(View.GONE);

        outer.activity.keyHintLayout.setHintFkey("power");

        // Enabling is keyed to the same "power" tag used for the hint above.
        ViewUtils.applyTagEnabling(outer.activity.keyHintLayout, "power");
        outer.activity.showPrompt(outer.activity.getString(R.string.please_on_the_device_to_press_key,
                Device.getTypeName(outer.activity.brandType), "电源"));
    }
}
