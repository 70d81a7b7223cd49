/*
 * Back-button listener that asks the web page screen to go back or to finish.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class WebBackListener implements View.OnClickListener {
	private final WebViewActivity activity;

	WebBackListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBackOrFinish();
	}
}
