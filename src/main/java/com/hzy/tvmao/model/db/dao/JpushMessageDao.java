/*
 * Reads and updates pushed messages in the jpushmessage table through one lazily created instance,
 * which holds a writable database taken from DbHelper. Rows map to JpushMessage from the
 * message_id, data and type columns, and islook holds read state: queryUnread and countUnread
 * select 0, and markAsRead sets 1. The two list queries return null on error while countUnread
 * returns 0, and each one closes its cursor through DbHelper in finally.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.JpushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * islook 0是未读
 */
public class JpushMessageDao
{

	/**
	 * Set once in the private constructor and shared by all calls.
	 */
	private SQLiteDatabase		db;

	private static JpushMessageDao instance = null;

	private JpushMessageDao()
	{
		db= DbHelper.getInstance().getWritableDatabase();
	}

	public final static JpushMessageDao getInstance()
	{
		if (instance == null)
		{
			instance = new JpushMessageDao();
		}
		return instance;
	}

	/**
	 * Removes every row; a failure is printed and ignored.
	 */
	public void deleteAll()
	{
		try
		{
			db.delete("jpushmessage", null, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The update matches on message_id, so an unknown id changes no rows; the select before it
	 * only checks that a cursor came back.
	 */
	public void markAsRead(int messageID )
	{
		Cursor c = null;
		try
		{
			c = db.rawQuery("select  *  from jpushmessage where  message_id=?"
					, new String[] {String.valueOf(messageID)});
			ContentValues values;
			if (c != null )
			{

					values=new ContentValues();
					// Setting 1 takes the message out of queryUnread and countUnread, which select
					// islook 0.
					values.put("islook", 1);
					db.update("jpushmessage", values
							, "message_id=?"
							, new String[] {String.valueOf(messageID)});


			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			DbHelper.getInstance().closeCursor(c);
		}
	}

	/**
	 * @return 出错时返回 null
	 */
	public List<JpushMessage> queryAll(){
		// With no rows this list is returned empty, so null means only that an error occurred.
		List<JpushMessage> lists = new ArrayList<JpushMessage>();
		Cursor c = null;
		try
		{
			c = db.rawQuery("select * from jpushmessage",null);
			while (c != null && c.moveToNext())
			{
				JpushMessage jpushMessage=new JpushMessage();
				jpushMessage.messageId = c.getInt(c.getColumnIndex("message_id"));
				jpushMessage.messageContent = c.getString(c.getColumnIndex("data"));
				jpushMessage.messageType = c.getInt(c.getColumnIndex("type"));
				lists.add(jpushMessage);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		} finally
		{
			DbHelper.getInstance().closeCursor(c);
		}
		return lists;
	}

	/**
	 * 查询未读的消息。
	 * @return 出错时返回 null
	 */
	public List<JpushMessage>  queryUnread()
	{
		List<JpushMessage> lists = new ArrayList<JpushMessage>();
		Cursor c = null;
		try
		{
			// Rows marked 1 by markAsRead are left out.
			c = db.rawQuery("select * from jpushmessage where islook =?", new String[] {"0"});
			while (c != null && c.moveToNext())
			{
				JpushMessage jpushMessage=new JpushMessage();
				jpushMessage.messageId = c.getInt(c.getColumnIndex("message_id"));
				jpushMessage.messageContent = c.getString(c.getColumnIndex("data"));
				jpushMessage.messageType = c.getInt(c.getColumnIndex("type"));
				lists.add(jpushMessage);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		} finally
		{
			DbHelper.getInstance().closeCursor(c);
		}
		return lists;
	}
	/**
	 * 计算未读数
	 * @return 出错时返回 0
	 */
	public long countUnread()
	{
		long count = 0;
		Cursor c = null;
		try
		{
			// count(*) returns exactly one row, so moveToFirst then getLong(0) reads the number
			// directly; on any exception count stays 0.
			c = db.rawQuery("select count(*) from jpushmessage where islook =?", new String[] {"0"});
				c.moveToFirst();
				count = c.getLong(0);

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			DbHelper.getInstance().closeCursor(c);
		}
		return count;
	}


}
