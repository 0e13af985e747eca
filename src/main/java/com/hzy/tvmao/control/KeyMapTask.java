/*
 * Requests a key map for a resource type and id, and reports only the code and message, not the
 * map itself. It extends ControlAction directly, so no network check is made before the request.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

import java.util.HashMap;

class KeyMapTask extends ControlAction {

    final UserApi owner;

    final short typeId;
    final String resourceId;
    final String countryId;
    final String isHd;
    final boolean useCache;

    KeyMapTask(UserApi owner, ControlCallback callback, String key, short typeId, String resourceId,
               String countryId, String isHd, boolean useCache) {
        super(owner, callback, key);
        this.owner = owner;
        this.typeId = typeId;
        this.resourceId = resourceId;
        this.countryId = countryId;
        this.isHd = isHd;
        this.useCache = useCache;
    }

    @Override
    protected ControlResponseBean request() {
        // Stays null when fetchKeyMap returns nothing.
        ControlResponseBean responseBean = null;
        HashMap<String, String> params = new HashMap<String, String>();
        // For any type other than 32, only typeId and resourceId are sent.
        params.put("typeId", String.valueOf(typeId));
        params.put("resourceId", resourceId);

        // typeId 为 32 时附加 countryId 与 isHd
        if (32 == typeId) {
            params.put("countryId", countryId);
            params.put("isHd", isHd);
        }

        // useCache is passed to the client unchanged.
        ApiResult<?> r = ApiClient2.fetchKeyMap(params, useCache);
        if (r != null && r.isOk()) {
            responseBean = new ControlResponseBean(r.code, r.msg, null);
        } else if (r != null) {
            // On failure the code is kept but the message is blanked.
            responseBean = new ControlResponseBean(r.code, "", null);
        }
        return responseBean;
    }

}
