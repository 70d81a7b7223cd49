/*
 * One object listens to both the clicked row and the dialog. A row click stores the row and opens
 * a single-choice dialog of update-interval labels with the stored choice checked. A choice saves
 * its index, writes the matching label into the row's item_title and closes the dialog. The row
 * field links the two, so a choice must follow a row click.
 */
package com.raltavio.keyguard.settings.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.prefs.WeatherPrefs;
import com.raltavio.keyguard.settings.activities.fragments.WeatherUpdateOptions;

final class WeatherAutoUpdateListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private final WeatherSettingActivity activity;
	private View row;

	WeatherAutoUpdateListener(WeatherSettingActivity weatherSettingActivity) {
		activity = weatherSettingActivity;
	}

	@Override
	public final void onClick(View v) {
		row = v;
		int[] labels = WeatherUpdateOptions.UPDATE_TIME_LABELS;
		String[] items = new String[labels.length];
		// Resolves each label resource to text, because the dialog's item list takes strings.
		for (int i = 0; i < labels.length; i++) {
			items[i] = activity.getString(labels[i]);
		}
		new AlertDialog.Builder(activity)
				.setSingleChoiceItems(items, WeatherPrefs.getUpdateWeatherTime(0), this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeatherPrefs.setUpdateWeatherTime(which);
		((TextView) row.findViewById(R.id.item_title)).setText(WeatherUpdateOptions.UPDATE_TIME_LABELS[which]);
		dialog.dismiss();
	}
}
