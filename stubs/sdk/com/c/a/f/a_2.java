// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM and image loader): its IO
// helper, closing a cursor quietly.
package com.c.a.f;

import android.database.Cursor;

public class a_2 {
	public static void a(Cursor cursor) {
		if (cursor != null) {
			try {
				cursor.close();
			} catch (Throwable ignored) {
			}
		}
	}
}
