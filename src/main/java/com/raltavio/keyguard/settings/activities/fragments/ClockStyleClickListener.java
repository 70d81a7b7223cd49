/*
 * Opens the clock-style settings activity from the main settings fragment, setting its paused flag
 * first so repeated taps before onResume launch only one screen.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.keyguard.settings.activities.ClockSettingActivity;

final class ClockStyleClickListener implements View.OnClickListener {
	private final SettingMainFragment fragment;
	ClockStyleClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public final void onClick(View v) {
		if(!fragment.paused){
			fragment.paused = true;
			ClockSettingActivity.startClockSettingActivity(fragment.getActivity());
		}
	}

}
