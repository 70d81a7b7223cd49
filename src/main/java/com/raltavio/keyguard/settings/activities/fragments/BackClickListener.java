/*
 * Finishes the hosting activity when the quick-call fragment's title-bar back button is tapped;
 * the fragment must still be attached so getActivity() is non-null.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private final ShortCallPhoneFragment fragment;

	BackClickListener(ShortCallPhoneFragment shortCallPhoneFragment) {
		super();
		fragment = shortCallPhoneFragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().finish();
	}

}
