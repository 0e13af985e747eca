/*
 * Stores the signed-in user as a row of the "user" table, using a writable database taken from
 * DbHelper when the instance is built. replaceUser deletes every row and inserts one, while
 * saveUser updates rows in place. Both push the bean into UserApi's cache after the write. getUser
 * reads the first row back into a UserBean. Errors are printed and swallowed, so callers never get
 * an exception.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.model.db.DbHelper;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.utils.AppLog;

public class UserDao extends BaseDao {
	
	private static UserDao instance;
	
	/**
	 * Fetched once when the instance is constructed and reused by every query.
	 */
	private SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();

	private UserDao() {
	}

	public static final UserDao getInstance() {
		if (instance == null) {
			instance = new UserDao();
		}
		return instance;
	}
	public void saveUser(UserBean user) {

		try {
			// The update has no where clause, so it rewrites every row. On an empty table nothing
			// is written, yet the cache is still updated.
			ContentValues values = new ContentValues();
			values.put("user_id", user.userId);
			values.put("cookie", user.token);
			values.put("user_name", user.name);
			// registration_id is overwritten only when the bean has one, so a null keeps the
			// stored value.
			if (user.registrationId != null)
				values.put("registration_id", user.registrationId);
			// sex is stored as a one-character string and read back with charAt(0) in getUser.
			values.put("sex", String.valueOf(user.sex));
			values.put("photourl", user.thumbSrc);
			db.update("user", values, null, null);
			UserApi.setCachedUserInfo(user);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void replaceUser(UserBean user) {

		try {
			// Clearing first leaves the inserted row as the only one. registration_id is not
			// written here, so the new row gets no value for it from this call.
			db.execSQL("delete from user");
			
			ContentValues values = new ContentValues();
			values.put("user_id", user.userId);
			values.put("user_name", user.name);
			values.put("photourl", user.thumbSrc);
			values.put("cookie", user.token);
			values.put("sex", String.valueOf(user.sex));
			db.insert("user", null, values);		
			UserApi.setCachedUserInfo(user);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UserBean getUser() {

		// Returns null when the table is empty or any step throws, for example when the sex column
		// is null or empty and charAt(0) fails.
		UserBean user = null;
		Cursor cursor = null;
		try {
			StringBuilder builder = new StringBuilder();
			builder.append("select * from ").append("user");
			
			cursor = db.rawQuery(builder.toString(), null);
			if (cursor != null && cursor.moveToNext()) {
				user = new UserBean();
				user.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
				user.name = cursor.getString(cursor.getColumnIndex("user_name"));
				user.token = cursor.getString(cursor.getColumnIndex("cookie"));
				user.thumbSrc = cursor.getString(cursor
						.getColumnIndex("photourl"));
				user.sex = cursor.getString(cursor.getColumnIndex("sex")).charAt(0);
				user.registrationId = cursor.getString(cursor
						.getColumnIndex("registration_id"));
				AppLog.info("获得的user的数据："+user.toString());
			} else {
				user = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		} finally {
			// The cursor is closed through DbHelper in finally, so it is released even when
			// reading fails.
			if (cursor != null)
				DbHelper.getInstance().closeCursor(cursor);
		}
		return user;
	}

}
