/*
 * Restarts the keyguard service through the main fragment's KviewServiceHelper when the style
 * dialog reports a change.
 */
package com.raltavio.keyguard.settings.activities.fragments;

final class ChangeStyleCallback implements ThemeSettingListener {
	private final ChangeStyleClickListener parent;

	ChangeStyleCallback(ChangeStyleClickListener changeStyleClickListener) {
		super();
		parent = changeStyleClickListener;
	}

	@Override
	public void onThemeSettingChange(Object obj) {
		// 重启服务
		parent.fragment.serviceHelper.restartService();
	}

}
