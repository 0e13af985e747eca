/*
 * Base class for DAOs that fetches DbHelper's writable SQLiteDatabase once per instance in the
 * constructor and exposes it to subclasses through getDatabase, along with a cursor close that
 * accepts null.
 */
package com.hzy.tvmao.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DbHelper;

public class BaseDao {
    private SQLiteDatabase database;

    public BaseDao() {
        DbHelper dbHelper = DbHelper.getInstance();
        database = dbHelper.getWritableDatabase();
    }

    protected SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
