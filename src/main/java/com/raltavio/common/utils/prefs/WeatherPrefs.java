/*
 * Stores the weather refresh setting and temperature unit in the shared prefs.
 */
package com.raltavio.common.utils.prefs;

public final class WeatherPrefs extends BasePrefs {
	public static int getUpdateWeatherTime(int def) {
		// The caller picks the default for a missing value.
		return get("weather_update_time", def);
	}

	public static void setUpdateWeatherTime(int index) {
		set("weather_update_time", index);
	}

	/** 0 = 摄氏度, 1 = 华氏度. */
	public static int getUnit() {
		return get("weather_unit", 0);
	}

	public static void setUnit(int unit) {
		set("weather_unit", unit);
	}
}
