/*
 * Holds two static name collections that clearCaches empties together, plus a public class-name
 * string.
 */
package com.hzy.tvmao.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheState {

    public static String notificationClass = "com.peel.china.Notification";
    private static List<String> names = new ArrayList<>();
    private static Set<String> seenNames = new HashSet<>();

    public static void clearCaches() {
        seenNames.clear();
        names.clear();
    }
}
