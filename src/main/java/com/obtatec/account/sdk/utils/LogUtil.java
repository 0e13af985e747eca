/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into "null", and the
 * one-argument forms use the fixed TAG.
 */
package com.obtatec.account.sdk.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "GioneeAccountSDK";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
