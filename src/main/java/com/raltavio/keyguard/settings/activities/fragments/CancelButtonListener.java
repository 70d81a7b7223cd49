/*
 * Dismisses the About fragment's update dialog on any click; dismissing also runs any dismiss
 * listener set on that dialog.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

final class CancelButtonListener implements View.OnClickListener {
	private final AboutKviewFragment fragment;

	CancelButtonListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.updateDialog.dismiss();
	}
}
