package com.raltavio.keyguard.settings.activities.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set only for the Wi-Fi tip. Lifting the finger starts a request, and returning true consumes
 * the event.
 */
final class TipTouchListener implements View.OnTouchListener {
	final BackgroundFragment fragment;

	TipTouchListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.setLoadingVisible(true);
			fragment.request();
		}
		return true;
	}
}
