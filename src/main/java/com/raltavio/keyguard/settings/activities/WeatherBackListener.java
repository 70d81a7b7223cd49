/*
 * Back-button listener that finishes the weather settings screen on any click.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class WeatherBackListener implements View.OnClickListener {
	private final WeatherSettingActivity activity;

	WeatherBackListener(WeatherSettingActivity weatherSettingActivity) {
		activity = weatherSettingActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
