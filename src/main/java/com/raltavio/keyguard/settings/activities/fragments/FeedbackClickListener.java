/*
 * Opens the feedback screen from the help fragment's feedback row; it sets the owner's shared
 * clickLocked flag first, so later taps on every help row are ignored until the flag is cleared.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import com.raltavio.keyguard.settings.activities.FeedBackActivity;

final class FeedbackClickListener implements View.OnClickListener {
	final HelpFragment owner;

	FeedbackClickListener(HelpFragment fragment) {
		this.owner = fragment;
	}

	public final void onClick(View v) {
		if (!this.owner.clickLocked) {
			this.owner.clickLocked = true;
			FeedBackActivity.startFeekBackActivity(this.owner.getActivity());
		}
	}
}
