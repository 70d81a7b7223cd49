/*
 * Handles the update-info result. On a positive code it stores the latest version and, when that
 * is newer than the local version, shows the about badge on the main settings screen; other codes
 * are ignored.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

import cc.kuapp.plugs.OnResultListener;
import cc.kuapp.plugs.model.UpdateInfo;

import com.raltavio.common.utils.prefs.AppPrefs;

final class VersionCheckCallback implements OnResultListener<UpdateInfo> {
	private final SettingsMainActivity activity;

	VersionCheckCallback(SettingsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int ret, String errmsg, UpdateInfo result) {
		if (ret > 0) {
			AppPrefs.setNewVersion(result.latestVersion);
			if (result.latestVersion > AppPrefs.getLocalVersion()) {
				activity.aboutBadge.setVisibility(View.VISIBLE);
			}
		}
	}
}
