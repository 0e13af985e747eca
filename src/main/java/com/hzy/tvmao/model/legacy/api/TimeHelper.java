package com.hzy.tvmao.model.legacy.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and day strings (yyyy-MM-dd) for the usage statistics.
 */
public class TimeHelper {

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
