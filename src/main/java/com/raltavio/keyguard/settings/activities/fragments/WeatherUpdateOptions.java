/*
 * String resources for the weather update interval choices, in the order off, 1h, 3h, 6h, so an
 * index selects its label.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import cc.kuapp.kview.round.oem.nillkin.R;

public final class WeatherUpdateOptions {
	public static final int[] UPDATE_TIME_LABELS = { R.string.other_weather_update_off,
			R.string.other_weather_update_1h, R.string.other_weather_update_3h, R.string.other_weather_update_6h };
}
