/*
 * Sensor test page that shows a tip while a SensorChecker runs from create to destroy. Results go
 * to a SensorTestResultListener that holds this activity, and the dialog dismiss listener sets
 * resultShown before finishing.
 */
package com.raltavio.keyguard.settings.activities;

import android.os.Bundle;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.sensor.SensorChecker;
import com.raltavio.keyguard.settings.widgets.SensorResultDialog;

public class PageSensorTestActivity extends PageActivity {
	boolean resultShown;
	SensorResultDialog resultDialog;
	private SensorChecker checker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showPage(R.string.other_sensor_test, text(getString(R.string.other_sensor_tip)));
		checker = new SensorChecker(this, new SensorTestResultListener(this));
		checker.start();
	}

	@Override
	protected void onDestroy() {
		// The checker is stopped before super.onDestroy, so it does not outlive the page.
		checker.stop();
		super.onDestroy();
	}
}
