/*
 * Keeps single channel rows of the lineup table, each matched by the triple of device id, channel
 * id and hd flag. saveChannel looks that triple up and calls updateChannel when a row exists or
 * insertChannel when none does, and deleteChannel removes rows by the same triple. One lazily
 * created instance holds a writable database taken from DbHelper in its constructor, and every
 * call shares it. Both write paths call encode on the bean before storing, and the update path
 * rewrites only enc_num.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AppLog;

/**
 * 单个频道在 lineup 表中的增删改
 */
public class ChannelDao {

    /**
     * Taken once in the private constructor; every method below runs on this handle.
     */
    private SQLiteDatabase db;

    private static ChannelDao instance;

    private ChannelDao() {
        db = DbHelper.getInstance().getWritableDatabase();
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public final static ChannelDao getInstance() {
        if (instance == null) {
            instance = new ChannelDao();
        }
        return instance;
    }

    /**
     * Any exception from the lookup or from the chosen write is printed and swallowed, so callers
     * get no sign of failure; the cursor is closed in every case.
     */
    public void saveChannel(ChannelBean channelBean) {
        Cursor c = null;
        try {
            String sql = "select * from lineup where device_id=? and channel_id=? and hd=?";
            c = db.rawQuery(sql, new String[]{String.valueOf(channelBean.deviceId)
                    , String.valueOf(channelBean.channelId)
                    , String.valueOf(channelBean.hd)});
            if (c != null && c.moveToNext()) {
                updateChannel(channelBean);
            } else {
                insertChannel(channelBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                DbHelper.getInstance().closeCursor(c);
            }
        }
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has this device, channel and hd
     * triple.
     */
    public int deleteChannel(ChannelBean channelBean) {
        int channel_id = channelBean.channelId;
        short hd = channelBean.hd;

        String[] whereArgs = {String.valueOf(channelBean.deviceId), String.valueOf(channel_id), String.valueOf(hd)};

        int count = db.delete("lineup"
                , "device_id=? and channel_id = ? and hd= ?"
                , whereArgs);
        return count;
    }

    /**
     * encode runs before encNum is read. Only enc_num is written, so every other column of the
     * matched row keeps its stored value.
     */
    public void updateChannel(ChannelBean channelBean) {
        channelBean.encode();
        AppLog.debug("\u66f4\u65b0\u5355\u4e2a\u6570\u636e");
        ContentValues ct = new ContentValues();
        ct.put("enc_num", channelBean.encNum);
        String[] whereArgs = {String.valueOf(channelBean.deviceId), String.valueOf(channelBean.channelId), String.valueOf(channelBean.hd)};
        String whereClause = "device_id=? and channel_id=? and hd=?";
        db.update("lineup", ct, whereClause, whereArgs);
    }

    public void insertChannel(ChannelBean channelBean) {
        try {
            channelBean.encode();
            DbHelper.getInstance().getDbManager().b(channelBean);
        } catch (com.c.a.d.b e) {
            e.printStackTrace();
        }
    }
}
