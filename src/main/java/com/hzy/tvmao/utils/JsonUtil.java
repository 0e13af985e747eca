/*
 * Converts objects to and from JSON text with the object mapper held by the shared ApiClient
 * instance. Every method prints an IOException and returns null instead, so callers must treat
 * null as failure.
 */
package com.hzy.tvmao.utils;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hzy.tvmao.model.legacy.api.ApiClient;

import java.io.IOException;

public class JsonUtil {

    public static boolean enabled = true;
    
    public static String toJson(Object data) {
        String result = null;
        try {
            result = ApiClient.getInstance().getObjectMapper().writeValueAsString(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Class<T> valueType, String jsonstr) {
        T result = null;
        // Null or empty input skips parsing and yields null without touching the mapper.
        if (!TextUtils.isEmpty(jsonstr)) {
            try {
                result = ApiClient.getInstance().getObjectMapper().readValue(jsonstr, valueType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * Takes a TypeReference so that generic targets, such as a List of a bean type, keep their
     * element type, which a plain Class cannot express.
     */
    public static <T> T fromJson(TypeReference<T> reference, String jsonstr) {
        T result = null;
        if (!TextUtils.isEmpty(jsonstr)) {
            try {
                result = ApiClient.getInstance().getObjectMapper().readValue(jsonstr, reference);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
