/*
 * Gives each thread its own "yyyy-MM-dd" formatter with the China locale, created on that thread's
 * first get().
 */
package com.hzy.tvmao.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DayDateFormat extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return this.createDayFormat();
    }

    protected SimpleDateFormat createDayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }
}
