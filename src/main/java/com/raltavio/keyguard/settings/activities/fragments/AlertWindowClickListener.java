/*
 * Handles a tap by requesting the alert-window permission through PermissionUtils, setting the
 * fragment's paused flag first so further taps do nothing until onResume clears it.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.common.utils.PermissionUtils;

final class AlertWindowClickListener implements View.OnClickListener {
	private final SettingMainFragment fragment;
	AlertWindowClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public final void onClick(View v) {
		if(!fragment.paused){
			fragment.paused = true;
			PermissionUtils.requestAlertWindowPermission(fragment);
		}
	}
}
