/*
 * Menu page with three rows, for weather update, memory clean and sensor test, each handled by its
 * own listener class. The navigating field is shared with those listeners. The sensor test
 * listener sets it before starting a screen and ignores clicks while it is set, so a double tap
 * opens one screen. onResume clears the field when the user comes back.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.widgets.ItemBuilder;

public class OtherSettingActivity extends PageActivity {
	boolean navigating;

	public static void startOtherSettingActivity(Context context) {
		context.startActivity(new Intent(context, OtherSettingActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ItemBuilder builder = new ItemBuilder(this, getLayoutInflater());
		LinearLayout container = builder.initRectContainer(this);
		container.addView(builder.initChildBtn(getString(R.string.setting_otherset_weather_update),
				R.drawable.other_weather, new OtherSettingWeatherListener(this)));
		container.addView(builder.initChildBtn(getString(R.string.other_memory_clean),
				R.drawable.other_memory_clean, new OtherSettingMemoryCleanListener(this)));
		container.addView(builder.initChildBtn(getString(R.string.other_sensor_test),
				R.drawable.other_sensor_test, new OtherSettingSensorTestListener(this)));
		showPage(R.string.setting_set_other_setting, container);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on every resume, including the first one after create, so the rows respond again
		// once this screen is back on top.
		navigating = false;
	}
}
