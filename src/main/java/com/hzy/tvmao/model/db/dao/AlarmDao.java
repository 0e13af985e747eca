/*
 * Reads and writes rows of the "alarm" table through a SQLiteDatabase taken once from DbHelper
 * when the lazily created singleton is built. Each method catches and prints any exception, so
 * callers get no signal of failure, and findAll returns whatever rows it had gathered before the
 * error.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmDao {
    private static AlarmDao instance;
    private SQLiteDatabase database;

    private AlarmDao() {
        database = DbHelper.getInstance().getWritableDatabase();
    }

    public static final AlarmDao getInstance() {
        if (instance == null) {
            instance = new AlarmDao();
        }
        return instance;
    }

    public void delete(Alarm bean) {
        try {
            // Deletes by primary key, so at most one row is removed.
            database.delete("alarm", "id=?", new String[] {
                    String.valueOf(bean.id)
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void updateThumb(Alarm bean) {
        try {
            ContentValues values = new ContentValues();

            values.put("thumb", bean.thumb);

            // Matches on eventId, not id, so every alarm row sharing that event gets the new
            // thumb; a null eventId becomes the string "null" through String.valueOf.
            database.update("alarm", values, "eventId=?", new String[] {
                    String.valueOf(bean.eventId)
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void insert(Alarm bean) {
        try {
            // Column names differ from the bean fields: name goes to sn, channelName to cname and
            // channelKind to isHd, and findAll applies the reverse mapping. id is left out so that
            // AUTOINCREMENT assigns it.
            ContentValues values = new ContentValues();
            values.put("channelId", bean.channelId);
            values.put("resId", bean.resId);
            values.put("typeId", bean.typeId);
            values.put("eventId", bean.eventId);
            values.put("sn", bean.name);
            values.put("isHd", bean.channelKind);
            values.put("startTime", bean.startTime);
            values.put("endTime", bean.endTime);
            values.put("cname", bean.channelName);
            values.put("thumb", bean.thumb);
            database.insert("alarm", null, values);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public List<Alarm> findAll() {
        List<Alarm> list = new ArrayList<Alarm>();
        Cursor cursor = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("select * from ").append("alarm");
            cursor = database.rawQuery(sql.toString(), null);

            // The null check covers a query that returned no cursor; each column index is looked
            // up by name, so the column order in the table does not matter.
            while (cursor != null && cursor.moveToNext()) {
                Alarm bean = new Alarm();
                bean.id = cursor.getInt(cursor.getColumnIndex("id"));
                bean.channelId = cursor.getInt(cursor.getColumnIndex("channelId"));
                bean.resId = cursor.getString(cursor.getColumnIndex("resId"));
                bean.typeId = cursor.getInt(cursor.getColumnIndex("typeId"));
                bean.eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                bean.name = cursor.getString(cursor.getColumnIndex("sn"));
                bean.channelName = cursor.getString(cursor.getColumnIndex("cname"));
                bean.thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                bean.channelKind = cursor.getInt(cursor.getColumnIndex("isHd"));
                bean.startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                bean.endTime = cursor.getString(cursor.getColumnIndex("endTime"));

                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both success and failure.
            DbHelper.getInstance().closeCursor(cursor);
        }
        return list;
    }
}
