/*
 * A SQLite helper with two tables. saveLogin replaces the main account and the player row for one
 * app id inside a single transaction. The getters read those rows back, and clear empties both
 * tables. Every public method is synchronized, so calls on one instance run one at a time.
 */
package com.obtatec.account.sdk.core.db.accountinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;

/**
 * The SDK's own account store: the main account (u, tn, pk) and the player used per app id (u, pid,
 * na, appid, last use).
 */
public class AccountInfoMainDao extends SQLiteOpenHelper {
	private static final String DB_NAME = "gn_account_sdk.db";

	public AccountInfoMainDao(Context context) {
		// Raising this version runs the empty onUpgrade, so existing tables stay as they are.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// saveLogin deletes every row before it inserts, so this table holds at most one account.
		db.execSQL("CREATE TABLE account_main (u TEXT PRIMARY KEY, tn TEXT, pk TEXT)");
		// This table has no key; deleting by appid in saveLogin is what keeps it to one row per
		// app id.
		db.execSQL("CREATE TABLE player_info (u TEXT, pid TEXT, na TEXT, appid TEXT, last_time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized PlayerInfoRowEntity getLastPlayerInfo(String appId) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT u, pid, na FROM player_info WHERE appid = ? ORDER BY last_time DESC LIMIT 1",
				new String[] { String.valueOf(appId) });
		try {
			// Returns the newest row for the app, or null when the app has none.
			return c.moveToFirst() ? new PlayerInfoRowEntity(c.getString(0), c.getString(1), c.getString(2)) : null;
		} finally {
			c.close();
		}
	}

	public synchronized AccountInfoMainRowEntity getAccountHostInfo(String u) {
		Cursor c = getReadableDatabase().rawQuery("SELECT u, tn, pk FROM account_main WHERE u = ?",
				new String[] { String.valueOf(u) });
		try {
			return c.moveToFirst() ? new AccountInfoMainRowEntity(c.getString(0), c.getString(1), c.getString(2)) : null;
		} finally {
			c.close();
		}
	}

	/** The signed-in main account, or null. */
	public synchronized AccountInfoMainRowEntity getMainAccount() {
		// LIMIT 1 returns the single row that saveLogin leaves, or nothing after clear.
		Cursor c = getReadableDatabase().rawQuery("SELECT u, tn, pk FROM account_main LIMIT 1", null);
		try {
			return c.moveToFirst() ? new AccountInfoMainRowEntity(c.getString(0), c.getString(1), c.getString(2)) : null;
		} finally {
			c.close();
		}
	}

	/** Stores a sign-in: the account becomes the main account and the last player for appId. */
	public synchronized void saveLogin(AccountInfoMainRowEntity account, PlayerInfoRowEntity player, String appId) {
		SQLiteDatabase db = getWritableDatabase();
		// Until setTransactionSuccessful runs, endTransaction rolls back, so an exception partway
		// leaves both tables as they were.
		db.beginTransaction();
		try {
			db.delete("account_main", null, null);
			ContentValues main = new ContentValues();
			main.put("u", account.getU());
			main.put("tn", account.getTn());
			main.put("pk", account.getPk());
			db.insert("account_main", null, main);
			db.delete("player_info", "appid = ?", new String[] { String.valueOf(appId) });
			ContentValues row = new ContentValues();
			row.put("u", player.getU());
			row.put("pid", player.getPid());
			row.put("na", player.getNa());
			row.put("appid", appId);
			// Milliseconds since the epoch; getLastPlayerInfo sorts on this value.
			row.put("last_time", System.currentTimeMillis());
			db.insert("player_info", null, row);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** Sets the nickname of the player stored for appId. */
	public synchronized void updatePlayerNickname(String appId, String na) {
		ContentValues row = new ContentValues();
		row.put("na", na);
		// Changes every row with this appid, which after saveLogin is at most one; when no row
		// matches, nothing changes.
		getWritableDatabase().update("player_info", row, "appid = ?", new String[] { String.valueOf(appId) });
	}

	/** Forgets every account (logout of the main account). */
	public synchronized void clear() {
		SQLiteDatabase db = getWritableDatabase();
		// After both deletes, getMainAccount and getLastPlayerInfo return null.
		db.delete("player_info", null, null);
		db.delete("account_main", null, null);
	}
}
