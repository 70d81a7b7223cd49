/*
 * Typed getters and setters over one private SharedPreferences file. Every setter writes with
 * apply, so later reads in this process see the value at once while the disk write happens in the
 * background. Missing keys read as an empty string, zero or false.
 */
package com.raltavio.keyguard.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The lock screen's settings. */
public final class SettingsStore {
	private final SharedPreferences prefs;

	private SettingsStore(Context context) {
		prefs = context.getSharedPreferences("kview_settings", Context.MODE_PRIVATE);
	}

	/**
	 * Each call builds a new wrapper, but the platform shares one SharedPreferences instance per
	 * file name, so all wrappers see one another's writes.
	 */
	public static SettingsStore load(Context context) {
		return new SettingsStore(context);
	}

	public String get_regist_code() {
		return prefs.getString("regist_code", "");
	}

	public void set_regist_code(String code) {
		prefs.edit().putString("regist_code", code).apply();
	}

	/** 1 bundled picture, 2 own photo, 3 online picture. */
	public int get_selected_background_type() {
		// Returns 0 until a type has been chosen, and 0 matches none of the three documented
		// types.
		return prefs.getInt("background_type", 0);
	}

	public void set_selected_background_type(int type) {
		prefs.edit().putInt("background_type", type).apply();
	}

	/** File name inside StoragePaths.getBackgroundPath. */
	public String get_selected_background_path() {
		return prefs.getString("background_path", "");
	}

	public void set_selected_background_path(String path) {
		prefs.edit().putString("background_path", path).apply();
	}

	public long get_app_install_time() {
		// Reads 0 until an install time has been stored, so callers can tell that none was
		// recorded.
		return prefs.getLong("app_install_time", 0L);
	}

	public void set_app_install_time(long time) {
		prefs.edit().putLong("app_install_time", time).apply();
	}

	public int get_sleep_time() {
		return prefs.getInt("sleep_time", 0);
	}

	public void set_sleep_time(int index) {
		prefs.edit().putInt("sleep_time", index).apply();
	}

	public int get_change_style() {
		return prefs.getInt("change_style", 0);
	}

	public void set_change_style(int index) {
		prefs.edit().putInt("change_style", index).apply();
	}

	public int get_clock_style() {
		return prefs.getInt("clock_style", 0);
	}

	public void set_clock_style(int index) {
		prefs.edit().putInt("clock_style", index).apply();
	}

	public boolean get_float_point() {
		return prefs.getBoolean("float_point", false);
	}

	public void set_float_point(boolean enabled) {
		prefs.edit().putBoolean("float_point", enabled).apply();
	}
}
