/*
 * Forwards any click to the static AboutKviewFragment.openHomePage, passing the fragment captured
 * at construction; the clicked view is ignored.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	private final AboutKviewFragment fragment;

	AboutClickListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		AboutKviewFragment.openHomePage(fragment);
	}
}
