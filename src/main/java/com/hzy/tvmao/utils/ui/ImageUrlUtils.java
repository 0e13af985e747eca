package com.hzy.tvmao.utils.ui;

import android.text.TextUtils;

import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;

/**
 * Turns an image path from the server into a full URL. Empty input gives "" (callers compare
 * with the literal).
 */
public class ImageUrlUtils {

    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://") || LegacyApiConfig.baseUrl == null) {
            return path;
        }
        return LegacyApiConfig.baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String buildUrl(String path) {
        return getImageUrl(path);
    }

    public static String resolveUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }
}
