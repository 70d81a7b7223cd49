/*
 * Opens a single-choice dialog of the other_weather_units entries with the saved unit checked; a
 * choice saves its index and closes the dialog. The same object listens to both the row and the
 * dialog.
 */
package com.raltavio.keyguard.settings.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.prefs.WeatherPrefs;

final class WeatherUnitListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private final WeatherSettingActivity activity;

	WeatherUnitListener(WeatherSettingActivity weatherSettingActivity) {
		activity = weatherSettingActivity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.setting_otherset_weather_unit)
				.setSingleChoiceItems(R.array.other_weather_units, WeatherPrefs.getUnit(), this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeatherPrefs.setUnit(which);
		dialog.dismiss();
	}
}
