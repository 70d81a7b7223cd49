/*
 * Shows a single-choice dialog for one of two settings, sleep time or change style. It preselects
 * the stored value, saves the tapped index back, and only then tells the listener.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.SettingsStore;

public final class SettingDialogHelper {
	public static void setSleepTime(Context context, int dimenRes, ThemeSettingListener listener) {
		show(context, R.string.setting_set_sleep_time, R.array.setting_main_sleep_times, dimenRes, listener, true);
	}

	public static void setChangeStyle(Context context, int dimenRes, ThemeSettingListener listener) {
		show(context, R.string.setting_set_change_style, R.array.setting_main_styles, dimenRes, listener, false);
	}

	/**
	 * sleep picks which SettingsStore getter and setter are used; both settings are stored as the
	 * chosen row's index in the items array.
	 */
	private static void show(final Context context, int title, int items, int dimenRes,
			final ThemeSettingListener listener, final boolean sleep) {
		final SettingsStore store = SettingsStore.load(context);
		// The stored number is the checked row, e.g. 2 checks the third entry of the array.
		int checked = sleep ? store.get_sleep_time() : store.get_change_style();
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
				.setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (sleep) {
							store.set_sleep_time(which);
						} else {
							store.set_change_style(which);
						}
						// Dismissed before the listener runs, so the listener sees the new value
						// already stored and the dialog gone.
						d.dismiss();
						listener.onThemeSettingChange(which);
					}
				}).show();
		// getListView is read after show(), once the dialog has built its list; only the sides get
		// padding.
		int padding = context.getResources().getDimensionPixelSize(dimenRes);
		dialog.getListView().setPadding(padding, 0, padding, 0);
	}
}
