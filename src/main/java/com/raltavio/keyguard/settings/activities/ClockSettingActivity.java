/*
 * Clock-style page with one checkable row per entry in the other_clock_styles array; the stored
 * style starts checked. Clicking a row saves its index and then re-checks every row, so only the
 * clicked one stays checked, like a radio group. The array is indexed in step with ICONS, so it
 * must not have more entries than ICONS.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.widgets.ItemBuilder;

public class ClockSettingActivity extends PageActivity {
	private static final int[] ICONS = { R.drawable.other_clock_style_0, R.drawable.other_clock_style_1,
			R.drawable.other_clock_style_2 };

	public static void startClockSettingActivity(Context context) {
		context.startActivity(new Intent(context, ClockSettingActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ItemBuilder builder = new ItemBuilder(this, getLayoutInflater());
		LinearLayout container = builder.initRectContainer(this);
		final SettingsStore store = SettingsStore.load(this);
		String[] styles = getResources().getStringArray(R.array.other_clock_styles);
		// Rows are collected so that each click listener can reach its siblings; the listeners
		// read this array only after the loop has filled it.
		final View[] rows = new View[styles.length];
		for (int i = 0; i < styles.length; i++) {
			final int style = i;
			// A stored style of 1 checks only the second row at start, and a stored value past the
			// end of the array checks none.
			rows[i] = builder.initCheckBoxLinear(styles[i], ICONS[i], i == store.get_clock_style(),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							store.set_clock_style(style);
							for (int j = 0; j < rows.length; j++) {
								builder.setCheckViewChecked(rows[j], j == style);
							}
						}
					});
			container.addView(rows[i]);
		}
		showPage(R.string.setting_set_clock_style, container);
	}
}
