/*
 * Click handler that shows the setting_about_wechat_account string as a long toast, using
 * getMainActivity() as the context, so the text comes from that activity's resources.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;
import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;

final class WechatClickListener implements View.OnClickListener {
	private final AboutKviewFragment fragment;

	WechatClickListener(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Toast.makeText(fragment.getMainActivity(), R.string.setting_about_wechat_account, Toast.LENGTH_LONG).show();
	}
}
