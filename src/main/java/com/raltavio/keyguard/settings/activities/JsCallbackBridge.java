package com.raltavio.keyguard.settings.activities;

import android.webkit.JavascriptInterface;

// The page calls window.jscallback.close() to leave the web page screen.
final class JsCallbackBridge implements Runnable {
	private final WebViewActivity activity;

	JsCallbackBridge(WebViewActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void close() {
		activity.runOnUiThread(this);
	}

	public void run() {
		activity.finish();
	}
}
