/*
 * Formats and parses dates for display, using a separate SimpleDateFormat per thread because one
 * instance must not be shared across threads. Values arrive as epoch milliseconds, Date objects or
 * digit strings. The String overloads convert digits and pass other text through unchanged.
 * formatDay turns a date into a relative day word.
 */
package com.hzy.tvmao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {


    public static final ThreadLocal<SimpleDateFormat> timeFormat = new TimeOfDayFormat();
    public static final ThreadLocal<SimpleDateFormat> dayFormat = new DayDateFormat();
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new DateTimeFormat();

    public static String format(long millis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }

    /**
     * The argument is used as epoch milliseconds, like in the other long overloads.
     */
    public static String formatTime(long micros) {
        return format(micros, timeFormat.get());
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String formatTime(Date date) {
        return date == null ? "" : timeFormat.get().format(date);
    }

    /** A time kept as a String of epoch ms (comment/reply dates); other text is shown as it is. */
    public static String formatTime(String millis) {
        // Null, and any text containing a non-digit character, is returned unchanged.
        return millis != null && millis.matches("\\d+") ? formatTime(Long.parseLong(millis)) : millis;
    }

    public static String formatDate(long millis) {
        return format(millis, dayFormat.get());
    }

    public static String formatDate(Date date) {
        return date == null ? "" : dayFormat.get().format(date);
    }

    public static String formatDate(String millis) {
        return millis != null && millis.matches("\\d+") ? formatDate(Long.parseLong(millis)) : millis;
    }

    public static long getCurrentTime() {
        return now();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /** "yyyy-MM-dd HH:mm" to a Date; null when the text does not parse. */
    public static Date parseDateTime(String text) {
        try {
            return dateTimeFormat.get().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 今天 / 明天 / 后天, else the date as yyyy-MM-dd. */
    public static String formatDay(Date date) {
        // The reference point is midnight at the start of today in the default time zone.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Days are floored from the millisecond difference: tomorrow at 08:30 is 32.5 hours ahead,
        // which is 1.35 days, floored to 1, giving "明天". Any earlier date gives a negative count
        // and falls through to yyyy-MM-dd.
        long days = (long) Math.floor((date.getTime() - c.getTimeInMillis()) / 86400000.0);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return formatDate(date);
    }

    /** A play time (day "yyyy-MM-dd", time "HH:mm") as "今天 20:00", "明天 08:30" or "2026-12-20 20:00". */
    public static String formatDateTime(String day, String time) {
        // The space join matches the "yyyy-MM-dd HH:mm" pattern; unparsable input comes back as
        // the raw day and time, and on success the caller's time text is reused as given.
        Date date = parseDateTime(day + " " + time);
        return date == null ? day + " " + time : formatDay(date) + " " + time;
    }

    public static String formatPlayTime(String day, String time) {
        return formatDateTime(day, time);
    }
}
