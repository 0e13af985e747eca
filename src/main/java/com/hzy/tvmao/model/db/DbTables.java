/*
 * Defines the app's SQLite schema as hand-built CREATE TABLE statements plus stepwise ALTER TABLE
 * upgrades, all run through a c_2 instance supplied by DbHelper. createTables sends each statement
 * through createTableIfMissing, which first asks sqlite_master via tableExists so that a table
 * already present is left as is. upgrade walks the version steps one at a time and runs ALTER
 * statements only for steps 2 and 3.
 */
package com.hzy.tvmao.model.db;

import android.database.Cursor;

import com.c.a.c_2;
import com.hzy.tvmao.model.db.bean.ChannelBean;

public class DbTables {
	public static void createTables(c_2 db) {
		// All tables share one try block, so a com.c.a.d.b thrown while creating one table skips
		// every table after it, and the failure is only printed.
		try {
			db.b(ChannelBean.class);

			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("user");
			sb.append("(");
			sb.append("user_id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append("user_name VARCHAR(20), cookie VARCHAR(40), area_id INT, ");
			sb.append("registration_id VARCHAR(32), photourl VARCHAR(200) ,");
			sb.append("sex VARCHAR(10) ");
			sb.append(");");
			createTableIfMissing(db, "user", sb.toString());

			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("alarm");
			sb.append("(");
			sb.append("id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append("resId VARCHAR(64), typeId INT, eventId VARCHAR(20), ");
			sb.append("sn VARCHAR(20), cname VARCHAR(20), thumb VARCHAR(20), ");
			sb.append("startTime VARCHAR(20), endTime VARCHAR(20), channelId INT, isHd INT");
			sb.append(");");

			createTableIfMissing(db, "alarm", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS irkey");
			sb.append("(");
			sb.append("remoteId INT, fre INT, type INT, ");
			sb.append(" fid INT, ");
			sb.append(" fkey VARCHAR, fname VARCHAR, ");
			sb.append("format INT, ");
			sb.append(" enc_scode BLOB, enc_dcode BLOB, enc_pulse BLOB,");
			sb.append("enc_exts BLOB,enc_keyexts BLOB");
			sb.append(");");
			createTableIfMissing(db, "irkey", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("irkey_badkey");
			sb.append("(");
			sb.append("target_remoteId INT, device_id INT, remoteId INT, fre INT, type INT, ");
			sb.append(" fid INT, ");
			sb.append(" fkey VARCHAR, fname VARCHAR, ");
			sb.append("format INT, ");
			sb.append(" enc_scode BLOB, enc_dcode BLOB, enc_pulse BLOB,");
			sb.append("enc_exts BLOB,enc_keyexts BLOB");
			sb.append(");");
			createTableIfMissing(db, "irkey_badkey", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("enhancepannel");
			sb.append("(");
			sb.append("pid INT ,");
			sb.append("subpid INT");
			sb.append(");");
			createTableIfMissing(db, "enhancepannel", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("device");
			sb.append("(");
			sb.append("deviceId INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append("deviceName VARCHAR,");
			sb.append("brandName VARCHAR,");
			sb.append("deviceType INT,");
			sb.append("rank INT,");
			// Rows inserted without a brandId get -1 from this default.
			sb.append("brandId INT DEFAULT -1,");
			sb.append("last_use_date VARCHAR LAST_USE_DATE,");
			sb.append("model VARCHAR");
			sb.append(");");
			createTableIfMissing(db, "device", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append("pannel");
			sb.append("(");
			sb.append("pannelId INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append("deviceId INT, ip VARCHAR, mac VARCHAR, lineupId INT, pannelType INT, remoteId INT");
			sb.append(");");
			createTableIfMissing(db, "pannel", sb.toString());
			sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS jpushmessage");
			sb.append("(");
			sb.append("message_id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append("islook boolean,type INT,data VARCHAR(500) ");
			sb.append(");");
			createTableIfMissing(db, "jpushmessage", sb.toString());
		} catch (com.c.a.d.b e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the schema changes for each version step from oldVersion to newVersion;
	 * stops at the first step that fails.
	 *
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	public static void upgrade(c_2 db, int oldVersion, int newVersion) {

		// Each pass handles the step from i to i + 1; for example, oldVersion 1 and newVersion 4
		// visit steps 2, 3 and 4, and step 4 falls to default with nothing to run. When oldVersion
		// is not below newVersion, the loop body never runs.
		for (int i = oldVersion; i < newVersion; ++i) {
			int nextVersion = i + 1;
			switch (nextVersion) {
				case 2:
					try {
						db.a("ALTER TABLE lineup ADD fee TINYINT;");
						db.a("ALTER TABLE lineup ADD device_id INT;");
						db.a("ALTER TABLE device ADD brandId INT DEFAULT -1;");
						db.a("ALTER TABLE device ADD model VARCHAR;");

					} catch (com.c.a.d.b e) {

						e.printStackTrace();
						// Returning instead of breaking skips all later steps, and calls already
						// made in this step are not reverted by this code.
						return;
					}
					break;
				case 3:
					// upgrade to version 3
					try {

						db.a("ALTER TABLE lineup ADD enc_num BLOB;");
						db.a("ALTER TABLE lineup ADD enc_name BLOB;");
						db.a("ALTER TABLE irkey ADD enc_exts BLOB;");
						db.a("ALTER TABLE irkey ADD enc_keyexts BLOB;");
						db.a("ALTER TABLE irkey ADD enc_scode BLOB;");
						db.a("ALTER TABLE irkey ADD enc_dcode BLOB;");
						db.a("ALTER TABLE irkey ADD enc_pulse BLOB;");
					} catch (com.c.a.d.b e) {

						e.printStackTrace();
						return;
					}
					break;

				// Versions with no case here, including 4, get no schema change in this method.
				default:
					break;
			}
		}
	}

	/**
	 * The table name is passed apart from the statement because the existence check needs it; when
	 * a failure while reading the count makes the table look missing, the statement is issued
	 * anyway.
	 */
	public static void createTableIfMissing(c_2 db, String tableName, String createTableSql)
			throws com.c.a.d.b {

		if (!tableExists(db, tableName)) {
			db.a(createTableSql);
		}
	}

	/**
	 * Counts sqlite_master rows of type 'table' with the given name and reports true only when
	 * that count is positive. Single quotes in the name are doubled so it stays one SQL literal,
	 * e.g. o'x becomes 'o''x'; a null name turns into the text "null". A null cursor or an empty
	 * result leaves the answer false.
	 */
	public static boolean tableExists(c_2 db, String tableName) throws com.c.a.d.b {

		boolean isExists = false;
		Cursor cursor =
				db.b("SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='"
						+ String.valueOf(tableName).replace("'", "''") + "'");
		if (cursor != null) {
			try {
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						isExists = true;
					}
				}

			} catch (Throwable e) {
				// a failed lookup counts as a missing table
			} finally {
				com.c.a.f.a_2.a(cursor);
			}
		}
		return isExists;
	}
}
