package com.hzy.tvmao.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread yyyy-MM-dd HH:mm formatter with China locale and the default time zone.
 */
final class DateTimeFormat extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }
}
