/*
 * Home-key callback that finishes the settings main activity it was given when Home is pressed.
 */
package com.raltavio.keyguard.settings.activities;

import com.raltavio.keyguard.settings.activities.utils.HomeKeyInterceptor;

final class HomeKeyListener implements HomeKeyInterceptor.OnHomeKeyListener {
	private final SettingsMainActivity activity;

	HomeKeyListener(SettingsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHomePressed() {
		activity.finish();
	}
}
