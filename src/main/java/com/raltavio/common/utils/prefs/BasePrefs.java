/*
 * Gives subclasses typed static get and set calls on one private preferences file, kview_prefs.
 * The file is fetched from the application instance on every call, and each get returns def when
 * the key is missing.
 */
package com.raltavio.common.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltavio.keyguard.KviewApplication;

/** The app's preferences file; small prefs classes extend this. */
public class BasePrefs {
	/**
	 * Needs KviewApplication.onCreate to have run, since it reads the saved app instance.
	 */
	private static SharedPreferences prefs() {
		return KviewApplication.getInstance().getSharedPreferences("kview_prefs", Context.MODE_PRIVATE);
	}

	protected static boolean get(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	protected static void set(String key, boolean value) {
		// apply writes to disk asynchronously, so a get right after still sees the new value.
		// Reading a key with a different type than it was stored as throws ClassCastException.
		prefs().edit().putBoolean(key, value).apply();
	}

	protected static int get(String key, int def) {
		return prefs().getInt(key, def);
	}

	protected static void set(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	protected static long get(String key, long def) {
		return prefs().getLong(key, def);
	}

	protected static void set(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	protected static String get(String key, String def) {
		return prefs().getString(key, def);
	}

	protected static void set(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}
}
