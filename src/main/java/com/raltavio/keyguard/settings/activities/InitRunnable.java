/*
 * A Runnable that, when run, calls the main activity's upgrade cache clearing for the activity it
 * holds.
 */
package com.raltavio.keyguard.settings.activities;

final class InitRunnable implements Runnable {
	private final SettingsMainActivity activity;

	InitRunnable(SettingsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SettingsMainActivity.clearCacheOnUpgrade(activity);
	}
}
