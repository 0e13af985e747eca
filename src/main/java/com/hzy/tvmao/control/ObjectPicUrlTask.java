/*
 * Requests a picture URL for an object at a given width and height. The response is a JSON array
 * whose first element is a status flag and whose third element is returned as data.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

class ObjectPicUrlTask extends KeyedTask {
    final ImageFetcher fetcher;
    final String objectId;
    final String width;
    final String height;

    ObjectPicUrlTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, String objectId, String width, String height) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.objectId = objectId;
        this.width = width;
        this.height = height;
    }

    @Override
    protected ControlResponseBean execute() {
        JSONArray postPicRequest = ApiClient2.postPicRequest(this.objectId, this.width, this.height);
        if (postPicRequest != null) {
            try {
                // Only status 1 counts as success. A missing element or wrong type throws a
                // JSONException, which is swallowed, so the task falls through to the code 0 bean,
                // as it does for a null array.
                if (postPicRequest.getInt(0) == 1) {
                    return new ControlResponseBean(1, null, postPicRequest.getString(2));
                }
            } catch (JSONException e) {
            }
        }
        return new ControlResponseBean(0);
    }
}
