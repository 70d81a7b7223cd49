/*
 * Sends info, debug and warning messages to Android's log under one shared tag.
 */
package com.raltavio.common.utils;

import android.util.Log;

public final class LogUtil {
	private static final String TAG = "kview";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}
}
