package com.hzy.tvmao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {


    /**
     * One SimpleDateFormat per thread, because a single SimpleDateFormat must not be shared
     * between threads.
     */
    public static final ThreadLocal<SimpleDateFormat> timeFormat = new TimeOfDayFormat();
    public static final ThreadLocal<SimpleDateFormat> dayFormat = new DayDateFormat();
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new DateTimeFormat();

    public static String format(long millis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }

    /**
     * The value is used as epoch milliseconds and shown as HH:mm, for example 14:05.
     */
    public static String formatTime(long micros) {
        return format(micros, timeFormat.get());
    }

    public static long now() {
        return System.currentTimeMillis();
    }


}
