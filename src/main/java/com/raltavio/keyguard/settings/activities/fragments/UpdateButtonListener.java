/*
 * Replaces the dialog's buttons with its progress view, then calls Update() on the fragment's
 * plug-in client while the dialog stays open.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

final class UpdateButtonListener implements View.OnClickListener {
	private final AboutKviewFragment fragment;

	UpdateButtonListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.updateDialog.showBottomContainer(false);
		fragment.updateDialog.showProgressContainer(true);
		fragment.pluginClient.Update();
	}
}
