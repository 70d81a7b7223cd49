/*
 * Callback handed to the sleep-time dialog. It holds the listener that created it but does nothing
 * when the setting changes.
 */
package com.raltavio.keyguard.settings.activities.fragments;

final class SleepTimeSettingCallback implements ThemeSettingListener{
	private final SleepTimeClickListener parent;

	SleepTimeSettingCallback(SleepTimeClickListener sleepTimeClickListener) {
		super();
		parent = sleepTimeClickListener;
	}

	@Override
	public void onThemeSettingChange(Object obj) {

	}

}
