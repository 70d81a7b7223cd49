/*
 * Builds the uninstall row through ItemBuilder, with this object as its click listener. A click
 * starts the system ACTION_DELETE screen for this app's own package.
 */
package com.raltavio.keyguard.settings.activities.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.widgets.ItemBuilder;

// The About tab's uninstall row: asks the system to uninstall this package, once per resume.
public final class UninstallHelper implements View.OnClickListener {
	private final Activity activity;
	private final ItemBuilder itemBuilder;
	/**
	 * Set by a click or by onPause and cleared only by onResume, so repeated taps before leaving
	 * the screen start one request.
	 */
	private boolean locked = false;

	public UninstallHelper(Activity activity, ItemBuilder itemBuilder) {
		this.activity = activity;
		this.itemBuilder = itemBuilder;
	}

	public View getUninstallView() {
		return itemBuilder.initChildBtn(activity.getString(R.string.setting_about_uninstall), R.drawable.setting_about_uninstall, this);
	}

	public void onClick(View v) {
		if (!locked) {
			locked = true;
			activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
		}
	}

	/**
	 * The host must forward its own onPause and onResume here, or the row stays locked after the
	 * first tap.
	 */
	public void onPause() {
		locked = true;
	}

	public void onResume() {
		locked = false;
	}
}
