/*
 * Opens the background settings activity from the main settings fragment, setting its paused flag
 * first so a second tap before onResume clears it launches no duplicate screen.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.keyguard.settings.activities.BackgroundActivity;

final class BackgroundClickListener implements View.OnClickListener {
	private final SettingMainFragment fragment;
	BackgroundClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public final void onClick(View v) {
		if(!fragment.paused){
			fragment.paused = true;
			BackgroundActivity.startBackgroundActivity(fragment.getActivity());
		}
	}

}
