// Stand-in for the phone's calendar app (test scope): a small working CalendarContract provider
// (events and reminders in an in-memory SQLite database) registered under Robolectric with
// install(), so the app's inserts and deletes really store. Deleting an event deletes its
// reminders, as the real provider does.
package host.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

public class CalendarProviderStandIn extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers a new, empty calendar provider with the current Robolectric application. */
    public static CalendarProviderStandIn install() {
        return Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table events (_id integer primary key autoincrement, calendar_id integer, title text,"
                + " dtstart integer, dtend integer, eventTimezone text, hasAlarm integer)");
        db.execSQL("create table reminders (_id integer primary key autoincrement, event_id integer, method integer, minutes integer)");
        return true;
    }

    /** "events" or "reminders": the uri's first path segment. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 1) {
            String[] id = {uri.getLastPathSegment()};
            if ("events".equals(table(uri))) {
                db.delete("reminders", "event_id=?", id);
            }
            return db.delete(table(uri), "_id=?", id);
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
