/*
 * Owns one process-wide c_2 instance for the "TvMaoDb" database at version 4, creating it and
 * running DbTables.createTables on first use. The overridden a method hands the version pair to
 * DbTables.upgrade. The DAO classes reach the database only through getInstance, followed by
 * getWritableDatabase or getDbManager.
 */
package com.hzy.tvmao.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.c.a.c_2;
import com.c.a.e_2;
import com.hzy.tvmao.TmApp;

/**
 *
 * 数据库帮助类
 */
public class DbHelper implements e_2 {
	private static final int LATEST_DB_VERSION = 4;
	private c_2 dbManager;
	private DbHelper() {
		init();
	}

	private void init() {
		// Passes this helper as the e_2 argument, so the a(db, oldVersion, newVersion) override
		// below receives the version pair.
		dbManager = c_2.a(TmApp.getContext(),"TvMaoDb",LATEST_DB_VERSION,this);
		DbTables.createTables(dbManager);
	}

	@Override
	public void a(c_2 db,int oldVersion,int newVersion) {
		DbTables.upgrade(db,oldVersion,newVersion);
	}

	public SQLiteDatabase getWritableDatabase() {
		ensureOpen();
		return dbManager.a();
	}

	public c_2 getDbManager() {
		ensureOpen();
		return dbManager;
	}

	public void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * 确保open
	 */
	private void ensureOpen() {
		// Rebuilds the instance and reruns table creation whenever the field is null.
		if(dbManager == null) {
			init();
		}
	}

	private static DbHelper instance;
	public static synchronized DbHelper getInstance(){
		if (instance == null){
			instance = new DbHelper();
		}
		return instance;
	}
}
