/*
 * Opens the common-problems web page from the help fragment, using the same clickLocked guard and
 * URL rule as the introduction row.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.activities.WebViewActivity;

final class ProblemClickListener implements View.OnClickListener {
	final HelpFragment owner;

	ProblemClickListener(HelpFragment fragment) {
		this.owner = fragment;
	}

	public final void onClick(View v) {
		if (!this.owner.clickLocked) {
			this.owner.clickLocked = true;
			String url = this.owner.getString(R.string.help_problem_url);
			if ((!url.isEmpty()) && (url.startsWith("http://"))) {
				WebViewActivity.startWebViewActivity(this.owner.getActivity(), url, this.owner.getString(R.string.str_problem));
			} else {
				WebViewActivity.startWebViewActivity(this.owner.getActivity(), "http://app.vendor.example" + url, this.owner.getString(R.string.str_problem));
			}
		}
	}
}
