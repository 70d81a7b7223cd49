package com.raltavio.keyguard.settings.activities.fragments;

import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.PlugCallback;

// Result of PluginClient.Update(): closes the update dialog and tells the user what happened.
final class PluginCallback implements PlugCallback {
	private final AboutKviewFragment fragment;

	PluginCallback(AboutKviewFragment fragment) {
		this.fragment = fragment;
	}

	public void onResult(int ret, String msg, Object result) {
		fragment.updateDialog.dismiss();
		// On success msg is the downloaded file; the installer is already on screen.
		Toast.makeText(fragment.getMainActivity(), ret > 0 ? fragment.getMainActivity().getString(R.string.about_update_done) : msg, Toast.LENGTH_LONG).show();
	}
}
