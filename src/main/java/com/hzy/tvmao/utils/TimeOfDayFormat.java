/*
 * Gives each thread its own 24-hour "HH:mm" formatter with the China locale, created on that
 * thread's first get().
 */
package com.hzy.tvmao.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class TimeOfDayFormat extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return this.createTimeFormat();
    }

    protected SimpleDateFormat createTimeFormat() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA);
    }
}
