/*
 * Asks the server to update resources for a device type, category and region, with no language,
 * and turns the first two elements of the JSON array reply into a code and message. It extends
 * ControlAction directly, so KeyedTask's network check and key registration are not applied.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

class ActionResultTask extends ControlAction {

    final UserApi owner;
    final String deviceType;
    final String category;
    final String region;

    ActionResultTask(UserApi owner, ControlCallback callback, String key, String deviceType, String category, String region) {
        super(owner, callback, key);
        this.owner = owner;
        this.deviceType = deviceType;
        this.category = category;
        this.region = region;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean controlResponseBean = null;
        // The second and fifth arguments are null here; ResourceInfoTask passes a language as the
        // fifth.
        JSONArray r = ApiClient2.updateResource(deviceType, null, category, region, null);
        // With no reply, the bean stays null.
        if (r != null) {
            int rc = 0;
            String rm = "";
            try {
                rc = r.getInt(0);
                rm = r.getString(1);
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that lacks either element returns null rather than a partial bean.
                return controlResponseBean;
            }
            // Only the code and message are kept, and data is always null.
            controlResponseBean = new ControlResponseBean(rc, rm, null);
        }
        return controlResponseBean;
    }
}
