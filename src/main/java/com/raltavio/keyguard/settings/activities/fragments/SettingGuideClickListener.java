/*
 * Opens the setting-guide web page and records the guide as seen, so the help badge disappears now
 * and is not created again when initUI next builds the screen.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.activities.WebViewActivity;

final class SettingGuideClickListener implements View.OnClickListener {
	final HelpFragment owner;

	SettingGuideClickListener(HelpFragment fragment) {
		this.owner = fragment;
	}

	public final void onClick(View v) {
		if (!this.owner.clickLocked) {
			this.owner.clickLocked = true;
			// helpBadge is null when the mark was already recorded while the screen was built, so
			// hide is skipped then.
			if (this.owner.helpBadge != null)
				this.owner.helpBadge.hide();
			com.raltavio.common.utils.prefs.AppPrefs.setHelpMarkState(true);
			String url = this.owner.getString(R.string.str_setting_guide_url);
			if ((!url.isEmpty()) && (url.startsWith("http://"))) {
				WebViewActivity.startWebViewActivity(this.owner.getActivity(), url, this.owner.getString(R.string.str_setting_method));
			} else {
				// The relative form also appends mobileBrand; for example, the path "/guide/" with
				// brand "abc" becomes the base host followed by "/guide/abc".
				WebViewActivity.startWebViewActivity(this.owner.getActivity(), "http://app.vendor.example" + url + this.owner.mobileBrand, this.owner.getString(R.string.str_setting_method));
			}
		}
	}
}
