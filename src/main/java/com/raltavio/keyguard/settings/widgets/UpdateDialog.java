/*
 * A dialog on about_update_dialog whose parts the caller switches on and off through the show
 * methods. For example, CheckUpdateClickListener shows progress and the know button and hides the
 * title and bottom bar while it waits. The know button dismisses the dialog; update and cancel
 * take listeners from the caller.
 */
package com.raltavio.keyguard.settings.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

// The About tab's update dialog: version title, update text, progress, update/cancel or "know" button.
public class UpdateDialog extends Dialog implements View.OnClickListener {
	private final TextView title;
	private final TextView content;

	public UpdateDialog(Context context) {
		super(context, R.style.theme_dialog);
		setContentView(R.layout.about_update_dialog);
		title = (TextView) findViewById(R.id.about_update_title);
		content = (TextView) findViewById(R.id.about_update_content);
		// Only the know button has this class as its listener, so onClick needs no id check.
		findViewById(R.id.about_update_know).setOnClickListener(this);
	}

	public void onClick(View v) {
		dismiss();
	}

	public void setUpdateButton(View.OnClickListener l) {
		findViewById(R.id.about_update_ok).setOnClickListener(l);
	}

	public void setcancleButton(View.OnClickListener l) {
		findViewById(R.id.about_update_cancel).setOnClickListener(l);
	}

	public void setVerisonTitle(String text) {
		title.setText(text);
	}

	/**
	 * The int overloads take a string resource id, not a number to print.
	 */
	public void setVerisonTitle(int resId) {
		title.setText(resId);
	}

	public void setUpdateContent(String text) {
		content.setText(text);
	}

	public void setUpdateContent(int resId) {
		content.setText(resId);
	}

	public void showUpdateTitle(boolean show) {
		show(R.id.about_update_title, show);
	}

	public void showBottomContainer(boolean show) {
		show(R.id.about_update_bottom, show);
	}

	public void showKnowBtn(boolean show) {
		show(R.id.about_update_know, show);
	}

	public void showProgressContainer(boolean show) {
		show(R.id.about_update_progress, show);
	}

	/**
	 * GONE rather than INVISIBLE, so hidden parts free their space and the dialog shrinks.
	 */
	private void show(int id, boolean show) {
		findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
