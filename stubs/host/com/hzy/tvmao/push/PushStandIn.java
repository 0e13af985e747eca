package com.hzy.tvmao.push;

import android.content.ContentValues;

import com.hzy.tvmao.model.db.DbHelper;

/**
 * Stand-in for push delivery (test scope): the app has no push receiver, so this stores a pushed
 * message the way one would, as an unread row of the jpushmessage table (type and JSON data), where
 * PushMessageControl and UserMessageActivity read it.
 */
public final class PushStandIn {
    private PushStandIn() {
    }

    /** Delivers a message of the given type (1-5, see PushMessageControl.parseMessage). */
    public static void push(int type, String json) {
        ContentValues row = new ContentValues();
        row.put("islook", 0);
        row.put("type", type);
        row.put("data", json);
        DbHelper.getInstance().getWritableDatabase().insert("jpushmessage", null, row);
    }
}
