/*
 * Result dialog in theme_dialog style, built from other_sensor_result_dialog with an icon, a
 * title, sub-info and one button. Hidden parts are set GONE, so they take no space.
 */
package com.raltavio.keyguard.settings.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;


public class SensorResultDialog extends Dialog {

	public SensorResultDialog(Context context) {
		super(context, R.style.theme_dialog);
		setContentView(R.layout.other_sensor_result_dialog);
	}

	public void hideIcon() {
		findViewById(R.id.sensor_result_icon).setVisibility(View.GONE);
	}

	public void hideSubInfo() {
		findViewById(R.id.sensor_result_sub).setVisibility(View.GONE);
	}

	public void setContentTitle(String title) {
		((TextView) findViewById(R.id.sensor_result_title)).setText(title);
	}

	/**
	 * Only the button gets the listener; nothing here dismisses the dialog when it is clicked.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		findViewById(R.id.sensor_result_btn).setOnClickListener(listener);
	}
}
