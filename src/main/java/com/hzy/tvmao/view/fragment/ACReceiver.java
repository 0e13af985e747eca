/*
 * Receives broadcasts for the AC container fragment: an intent with no action is logged and
 * dropped, "M_AC_REFRESH" makes the fragment reload its state and then refresh its page, and any
 * other action is only logged.
 */
package com.hzy.tvmao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hzy.tvmao.utils.AppLog;

class ACReceiver extends BroadcastReceiver {
    final ACContainerFragment fragment;

    ACReceiver(ACContainerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            AppLog.debug(" action is null");
            return;
        }
        AppLog.debug("action " + action);
        if (TextUtils.equals(action , "M_AC_REFRESH")) {
            // The state is loaded before refreshPage runs, so the refresh comes after the reload.
            fragment.loadState();
            fragment.refreshPage();
        }
    }
}
