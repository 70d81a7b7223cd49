/*
 * Handles a pick in the avatar source dialog: it closes the dialog, then position 0 starts a
 * gallery pick and position 1 a camera capture through the fragment's CropHelper; any other
 * position only closes it.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;
import android.widget.AdapterView;

final class PhotoSourceItemClickListener implements AdapterView.OnItemClickListener {
	final UserInfoFragment owner;

	PhotoSourceItemClickListener(UserInfoFragment fragment) {
		this.owner = fragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.owner.photoDialog.cancel();
		switch (position) {
		case 0:
			this.owner.photoCropper.fromGallery();
			break;
		case 1:
			this.owner.photoCropper.fromCamera();
			break;
		default:
			break;
		}
	}
}
