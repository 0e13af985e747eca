package com.hzy.tvmao.utils;

/**
 * Screen size in pixels, {width, height} (AppUtils.getScreenSize).
 */
public class ScreenUtils {

    public static int[] getScreenSize() {
        return AppUtils.getScreenSize();
    }
}
