package com.raltavio.keyguard.settings.activities.fragments;

/**
 * Receives a changed setting; SettingDialogHelper passes the chosen row index.
 */
public interface ThemeSettingListener {
	void onThemeSettingChange(Object obj);
}
