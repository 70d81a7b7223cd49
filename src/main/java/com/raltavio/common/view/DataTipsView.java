/*
 * Builds its content from bg_data_tips inside a vertical, centred layout and keeps the picture,
 * message, advice and button views found there. The setters fill those views and hide the picture
 * or advice when asked. They also attach the button's click listener and the panel's touch
 * listener.
 */
package com.raltavio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

// A tip panel for empty data: picture, message, advice line and one button.
public class DataTipsView extends LinearLayout {
	private final ImageView pic;
	private final TextView tips, advice;
	private final Button button;

	public DataTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// inflate adds the layout to this view, so the findViewById calls below must come after
		// it.
		inflate(context, R.layout.bg_data_tips, this);
		pic = (ImageView) findViewById(R.id.bg_tip_pic);
		tips = (TextView) findViewById(R.id.bg_tip_text);
		advice = (TextView) findViewById(R.id.bg_tip_advice);
		button = (Button) findViewById(R.id.bg_tip_btn);
	}

	public void setTipPic(int res, boolean show) {
		pic.setImageResource(res);
		// show false uses GONE, so the hidden view takes no space.
		pic.setVisibility(show ? VISIBLE : GONE);
	}

	public void setTips(String text) {
		tips.setText(text);
	}

	public void setTips(int res) {
		tips.setText(res);
	}

	public void setTipAdivice(int res, boolean show) {
		advice.setText(res);
		advice.setVisibility(show ? VISIBLE : GONE);
	}

	public void setTipBtnTxt(int res) {
		button.setText(res);
	}

	public void setTipOption(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	public void setTouchListener(View.OnTouchListener listener) {
		setOnTouchListener(listener);
	}
}
