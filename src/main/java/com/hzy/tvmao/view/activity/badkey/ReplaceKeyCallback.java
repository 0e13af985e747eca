/*
 * Handles the response to a search for replacement codes for one broken key. It hides the loading
 * indicator first. When the RemoteList has no rids it opens NotFoundCodeHelpActivity. Otherwise it
 * opens ReplaceBrokenKeyActivity with the key name, code, custom position, device id, rid and
 * candidate list as extras.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.content.Intent;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.view.activity.NotFoundCodeHelpActivity;
import com.seldeno.app.data.RemoteList;

import java.util.ArrayList;

class ReplaceKeyCallback implements ControlCallback {
    final BaseChooseBrokenKeyActivity activity;
    final String keyName;
    final String keyCode;
    final String customKeyPosition;
    final int deviceId;
    final int rid;

    ReplaceKeyCallback(BaseChooseBrokenKeyActivity activity, String keyName, String keyCode, String customKeyPosition, int deviceId, int rid) {
        this.activity = activity;
        this.keyName = keyName;
        this.keyCode = keyCode;
        this.customKeyPosition = customKeyPosition;
        this.deviceId = deviceId;
        this.rid = rid;
    }

    @Override
    public void onResponse(final ControlResponseBean responseBean) {
        activity.hideLoading();
        RemoteList data = (RemoteList) responseBean
                .getData();
        // A null response, a null rid list and an empty list all lead to the help screen.
        if (data == null || data.rids == null || data.rids.size() == 0) {
            Intent i = new Intent(activity, NotFoundCodeHelpActivity.class);
            activity.startActivity(i);
        } else {
            // 前往替换选择界面
            Intent i = new Intent(activity,
                    ReplaceBrokenKeyActivity.class);

            // pass data
            i.putExtra("key_name", keyName);
            i.putExtra("key_key", keyCode);
            i.putExtra("key_custom_key_position", customKeyPosition);
            i.putExtra("key_did", deviceId);
            i.putExtra("key_rid", rid);
            // putIntegerArrayListExtra takes an ArrayList, so data.rids must be one at runtime for
            // this cast to succeed.
            i.putIntegerArrayListExtra(
                    "key_replace_rid_list",
                    (ArrayList<Integer>) data.rids);
            activity.startActivity(i);
        }
    }

}
