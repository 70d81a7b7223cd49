/*
 * Opens the style-change dialog with a size resource and a ChangeStyleCallback. fragment is
 * package-visible so that callback can reach serviceHelper.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

final class ChangeStyleClickListener implements View.OnClickListener {
	final SettingMainFragment fragment;

	ChangeStyleClickListener(SettingMainFragment settingMainFragment) {
		super();
		fragment = settingMainFragment;
	}

	@Override
	public void onClick(View v) {
		SettingDialogHelper.setChangeStyle(fragment.getActivity(), R.dimen.size_10, new ChangeStyleCallback(this));
	}

}
