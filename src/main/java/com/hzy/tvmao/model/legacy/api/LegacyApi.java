package com.hzy.tvmao.model.legacy.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain download of a URL. The result map holds the body as a String under "content" (absent when
 * the download failed).
 */
public class LegacyApi {

    public Map<String, Object> fetch(String url, boolean post) {
        Map<String, Object> result = new HashMap<String, Object>();
        String body = ApiClient2.request(url, null, post);
        if (body != null) {
            result.put("content", body);
        }
        return result;
    }
}
