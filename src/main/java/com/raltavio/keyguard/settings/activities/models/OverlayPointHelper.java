/*
 * Builds the floating point checkbox row and toggles the float_point setting when it is tapped.
 * Turning it on while KeyGuardService is not running also starts the service and ticks the
 * separate service row. Call the three setters before getPointHelpView or any click, since
 * builder, serviceHelper and serviceCheckBtn are used without null checks.
 */
package com.raltavio.keyguard.settings.activities.models;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.widgets.ItemBuilder;

public class OverlayPointHelper implements View.OnClickListener {
	private final Activity activity;
	private LinearLayout serviceCheckBtn;
	private ItemBuilder builder;
	private KviewServiceHelper serviceHelper;

	public OverlayPointHelper(Activity activity) {
		this.activity = activity;
	}

	public void setServiceCheckBtn(LinearLayout serviceCheckBtn) {
		this.serviceCheckBtn = serviceCheckBtn;
	}

	public void setContainer(ItemBuilder builder) {
		this.builder = builder;
	}

	public void setOpenKviewServiceModel(KviewServiceHelper serviceHelper) {
		this.serviceHelper = serviceHelper;
	}

	public LinearLayout getPointHelpView() {
		return builder.initCheckBoxLinear(activity.getString(R.string.setting_main_float_point),
				R.drawable.setting_main_float_point, SettingsStore.load(activity).get_float_point(), this);
	}

	@Override
	public void onClick(View v) {
		SettingsStore store = SettingsStore.load(activity);
		// The new state is the inverse of the stored value, not of the checkbox, so the row
		// follows the store.
		boolean on = !store.get_float_point();
		store.set_float_point(on);
		builder.setCheckViewChecked(v, on);
		// Turning the option off leaves the service alone; only the on case touches it.
		if (on && !serviceHelper.isServiceStarted()) {
			serviceHelper.setKeyguardServiceState(true);
			builder.setCheckViewChecked(serviceCheckBtn, true);
		}
	}
}
