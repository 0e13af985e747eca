/*
 * Requests a resource update for a device type, category, region and language, and wraps the
 * reply's code and message in a ChannelItem. The bean code reports only whether parsing worked: a
 * parsed reply gives 1 with the ChannelItem, a parse error gives 0 with "update wrong", and no
 * reply gives null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

class ResourceInfoTask extends KeyedTask {

    final UserApi userApi;
    final String deviceType;
    final String category;
    final String region;
    final String language;

    ResourceInfoTask(UserApi owner, ControlCallback callback, String key, String deviceType, String category, String region, String language) {
        super(owner, callback, key);
        this.userApi = owner;
        this.deviceType = deviceType;
        this.category = category;
        this.region = region;
        this.language = language;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean controlResponseBean = null;
        JSONArray r = ApiClient2.updateResource(deviceType, null, category, region, language);
        if (r != null) {
            ChannelItem resBeans = null;
            try {
                resBeans = new ChannelItem();
                // The server code is kept only inside the ChannelItem. For example, a reply with
                // code 0 still gives a bean code of 1 with result 0.
                resBeans.result = r.getInt(0);
                resBeans.message = r.getString(1);
            } catch (JSONException e) {
                e.printStackTrace();
                resBeans = null;
            }
            if (resBeans != null) {
                controlResponseBean = new ControlResponseBean(1, "", resBeans);
            } else {// 更新不成功
                controlResponseBean = new ControlResponseBean(0, "", "update wrong");
            }
        }

        return controlResponseBean;
    }
}
