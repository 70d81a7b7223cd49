/*
 * Opens the quick-call contact settings activity from the main settings fragment, setting its
 * paused flag first so repeated taps before onResume open one screen.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.keyguard.settings.activities.SettingShortCallPhoneActivity;

final class ShortCallClickListener implements View.OnClickListener {
	private final SettingMainFragment fragment;

	ShortCallClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public final void onClick(View v) {
		if(!fragment.paused){
			fragment.paused = true;
			SettingShortCallPhoneActivity.startSettingShortCallPhoneActivity(fragment.getActivity());
		}
	}

}
