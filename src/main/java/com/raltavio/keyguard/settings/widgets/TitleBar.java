package com.raltavio.keyguard.settings.widgets;

import android.view.View;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

/** The setting_header bar inside a screen: a back button and a title. */
public final class TitleBar {
	private final TextView backBtn;
	private final TextView title;

	public TitleBar(View root) {
		backBtn = (TextView) root.findViewById(R.id.header_left_btn);
		title = (TextView) root.findViewById(R.id.header_title);
	}

	/** iconRes -1 keeps the plain text button. */
	public void setBackBtn(int iconRes, View.OnClickListener listener) {
		if (iconRes != -1) {
			backBtn.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		}
		backBtn.setOnClickListener(listener);
	}

	public void setTitle(String text) {
		title.setText(text);
	}
}
