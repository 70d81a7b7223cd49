/*
 * Item-click handler for the picture source list: it closes the chooser dialog first, then starts
 * the crop helper from the gallery or the camera.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;
import android.widget.AdapterView;

// Own photo source chooser: 0 gallery, 1 camera.
final class PickSourceClickListener implements AdapterView.OnItemClickListener {
	final BackgroundPickerFragment fragment;

	PickSourceClickListener(BackgroundPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectionDialog.cancel();
		// Every position other than 0 goes to the camera branch.
		if (position == 0) {
			fragment.cropHelper.fromGallery();
		} else {
			fragment.cropHelper.fromCamera();
		}
	}
}
