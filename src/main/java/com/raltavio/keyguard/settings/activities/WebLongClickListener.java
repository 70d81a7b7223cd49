package com.raltavio.keyguard.settings.activities;

import android.view.View;

// Consumes the long press so the page shows no text selection or context menu.
final class WebLongClickListener implements View.OnLongClickListener {
	WebLongClickListener(WebViewActivity activity) {
	}

	public boolean onLongClick(View v) {
		return true;
	}
}
