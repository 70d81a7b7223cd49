/*
 * Base for settings screens that share a TitleBar built over the content view. initHeader must be
 * called after setContentView, and setTitle, setLeftButton and setTitleText fail with a null
 * pointer if called before it.
 */
package com.raltavio.keyguard.settings.activities;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.raltavio.keyguard.settings.widgets.TitleBar;

/** A settings screen whose content view holds the setting_header bar. */
public class BaseActivity extends FragmentActivity {
	private TitleBar titleBar;

	protected void initHeader() {
		titleBar = new TitleBar(findViewById(android.R.id.content));
	}

	protected void setLeftButton(View.OnClickListener listener) {
		titleBar.setBackBtn(-1, listener);
	}

	@Override
	public void setTitle(int titleId) {
		titleBar.setTitle(getString(titleId));
	}

	protected void setTitleText(String text) {
		titleBar.setTitle(text);
	}
}
