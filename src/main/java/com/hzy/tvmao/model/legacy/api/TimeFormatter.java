package com.hzy.tvmao.model.legacy.api;

import java.util.Locale;

/**
 * Formats a timer length given in minutes: short form "H:mm" (e.g. 1:30), or long form
 * "1小时30分钟".
 */
public class TimeFormatter {

    public static String formatDuration(long minutes, boolean shortForm) {
        long h = minutes / 60;
        long m = minutes % 60;
        if (shortForm) {
            return String.format(Locale.CHINA, "%d:%02d", h, m);
        }
        return h > 0 ? (m > 0 ? h + "小时" + m + "分钟" : h + "小时") : m + "分钟";
    }
}
