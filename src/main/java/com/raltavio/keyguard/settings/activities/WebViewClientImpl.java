/*
 * Keeps link navigation inside the WebView by loading each URL itself and reporting it as handled,
 * and tells the web page screen when a page finishes loading.
 */
package com.raltavio.keyguard.settings.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
	private final WebViewActivity activity;

	WebViewClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewActivity.markLoadFinished(activity);
	}
}
