/*
 * Keeps each program reminder in two places: a system calendar event with a 5-minute alert, and an
 * Alarm row in the local database that records the calendar event id. Adding a reminder checks the
 * cached alarm list for a duplicate, writes the event and its reminder, saves the Alarm, refreshes
 * the cache, and requests a thumbnail when the program has none. The static cache is shared by all
 * instances and is rebuilt by refreshAlarms. That rebuild also deletes, from both stores, alarms
 * whose start time passed more than a minute ago.
 */
package com.hzy.tvmao.control;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.dao.AlarmDao;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("NewApi")
public class CalendarReminderManager {

    /**
     * Shared by every instance and replaced as a whole by refreshAlarms, never edited in place.
     */
    private static List<Alarm> cachedAlarms = new ArrayList<Alarm>();
    private ImageFetcher imageFetcher = new ImageFetcher();

    /**
     * Returns false for a program already in the cache or on any exception. Returns true once the
     * event, the reminder and the database row are written.
     */
    public boolean addReminder(Program p) {

        Alarm a = findAlarm(p);
        if (a != null) {
            AppLog.error("has been added same program");
            return false;
        }

        try {
            long stime = p.startTime.getTime();
            long etime = p.endTime.getTime();

            ContentResolver cr = TmApp.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, stime);
            values.put(CalendarContract.Events.DTEND, etime);
            // The title is a localized prefix, then the program name, then a localized suffix.
            values.put(CalendarContract.Events.TITLE, TmApp.getInstance().getResources().getString(R.string.text_code_kktips) + p.name + TmApp.getInstance().getResources().
                    getString(R.string.text_code_begin_latter));

            // The event always goes to calendar id 1.
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ALARM, true);// 设置有闹钟提醒

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new event id is the last segment of the returned URI; for example, a URI ending
            // in /42 gives 42. Both the reminder row and the Alarm need this id.
            long eventID = Long.parseLong(uri.getLastPathSegment());


            ContentValues rv = new ContentValues();
            rv.put(CalendarContract.Reminders.EVENT_ID, eventID);
            rv.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            rv.put(CalendarContract.Reminders.MINUTES, 5);
            // 提前5分钟
            cr.insert(CalendarContract.Reminders.CONTENT_URI, rv);

            AlarmDao dao = AlarmDao.getInstance();
            a = new Alarm();
            // Program fields are copied into renamed slots: state becomes typeId, tid becomes
            // resId and cover becomes channelName.
            a.channelKind = p.channelKind;
            a.channelId = p.channelId;
            a.typeId = p.state;
            a.resId = p.tid;
            a.name = p.name;
            a.channelName = p.cover;
            a.thumb = p.thumb;
            // Times are stored as decimal strings of epoch milliseconds, which findAlarm and
            // refreshAlarms parse back.
            a.startTime = String.valueOf(p.startTime.getTime());
            a.endTime = String.valueOf(p.endTime.getTime());
            a.eventId = String.valueOf(eventID);
            dao.insert(a);// 保存到数据库

            // Refreshing here lets findAlarm see the new alarm, so adding the same program again
            // returns false.
            refreshAlarms();

            if (TextUtils.isEmpty(a.thumb)) {
                // The callback writes the fetched URL into this alarm's row.
                imageFetcher.fetchObjectPicUrl(String.valueOf(a.typeId), a.resId, "120x90",
                        new AlarmImageCallback(this, a));
            }

            return true;
        } catch (Exception e) {
            AppLog.info("add reminder error \n" + e.getMessage());
            return false;
        }
    }

    /**
     * Removes the calendar event and the Alarm row, then rebuilds the cache. An eventId that is
     * not a number throws, is logged, and leaves both in place.
     */
    public void deleteReminder(Alarm a) {
        if (a != null) {
            try {
                ContentResolver contentResolver = TmApp.getInstance().getContentResolver();
                int rows = contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.valueOf(a.eventId)), null, null);
                AppLog.info("Rows deleted: " + rows);
                AlarmDao.getInstance().delete(a);
                refreshAlarms();
            } catch (Exception e) {
                AppLog.info("delete reminder error \n" + e.getMessage());
            }
        }
    }

    /**
     * Does the same removal as deleteReminder but does not refresh the cache. refreshAlarms calls
     * this method, so a refresh here would recurse.
     */
    public void removeCalendarEvent(Alarm a) {
        if (a != null) {
            try {
                ContentResolver contentResolver = TmApp.getInstance().getContentResolver();
                int rows = contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.valueOf(a.eventId)), null, null);
                AppLog.info("Rows deleted: " + rows);
                AlarmDao.getInstance().delete(a);
            } catch (Exception e) {
                AppLog.info("delete reminder error \n" + e.getMessage());
            }
        }
    }

    /**
     * A match needs the same start time and channelId, plus the same tid, or the same name when
     * the program has no tid. Returns null when nothing matches.
     */
    public Alarm findAlarm(Program p) {

        // An empty cache is reloaded from the database, so with no alarms stored every call
        // reloads.
        if (cachedAlarms == null || cachedAlarms.isEmpty()) {
            refreshAlarms();
        }

        for (Alarm alarm : cachedAlarms) {

            boolean isequals = false;
            if (!TextUtils.isEmpty(p.tid)) {
                isequals = TextUtils.equals(p.tid, alarm.resId);
            } else {
                isequals = TextUtils.equals(p.name, alarm.name);
            }

            long ptime = p.startTime.getTime();
            long alarmTime = Long.valueOf(alarm.startTime);

            if (ptime == alarmTime && isequals
                    && p.channelId == alarm.channelId) {
                return alarm;
            }
        }
        return null;

    }

    /**
     * Loads all alarms, drops those that started more than 60 000 ms ago, and caches the rest. For
     * example, an alarm set for 10:00:00 is kept at 10:00:59 and removed at 10:01:01.
     */
    public List<Alarm> refreshAlarms() {
        AlarmDao dao = AlarmDao.getInstance();
        List<Alarm> ans = dao.findAll();

        long cur = new Date().getTime();
        for (Iterator it = ans.iterator(); it.hasNext(); ) {
            Alarm a = (Alarm) it.next();
            long alarmTime = Long.parseLong(a.startTime);
            // 先延迟1分钟
            if (alarmTime + 1000 * 60 < cur) { // 提醒时间到了
                // Removing through the iterator keeps the loop valid while the list shrinks.
                it.remove();
                removeCalendarEvent(a);
            }
        }
        cachedAlarms = ans;
        return cachedAlarms;
    }

}
