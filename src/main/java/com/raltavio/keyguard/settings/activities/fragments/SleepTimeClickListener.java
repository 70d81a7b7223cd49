package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

final class SleepTimeClickListener implements View.OnClickListener {
	private final SettingMainFragment fragment;

	SleepTimeClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public void onClick(View v) {
		// Opens the sleep-time dialog with a size resource and a SleepTimeSettingCallback. Unlike
		// the screen-launching listeners, it neither checks nor sets the paused flag.
		SettingDialogHelper.setSleepTime(fragment.getActivity(),R.dimen.size_40, new SleepTimeSettingCallback(this));
	}

}
