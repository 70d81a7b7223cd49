package com.raltavio.keyguard.settings.activities.fragments;

import android.content.DialogInterface;

// Once the update dialog was seen, the About tab's badge goes away.
final class UpdateDismissListener implements DialogInterface.OnDismissListener {
	private final AboutKviewFragment fragment;

	UpdateDismissListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onDismiss(DialogInterface dialog) {
		if (fragment.badgeListener != null) {
			fragment.badgeListener.dismissBadge();
		}
	}
}
