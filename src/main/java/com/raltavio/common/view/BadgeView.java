package com.raltavio.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

/** A small red mark placed right after its target in the target's row; hidden until show(). */
public class BadgeView extends TextView {
	public BadgeView(Context context, View target) {
		super(context);
		setBackgroundColor(context.getResources().getColor(R.color.badge_red));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setPadding(6, 0, 6, 0);
		setVisibility(View.GONE);
		ViewGroup parent = (ViewGroup) target.getParent();
		parent.addView(this, parent.indexOfChild(target) + 1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/** 1 and 2 sit at the top of the row, 3 and 4 at the bottom, others in the middle. */
	public void setBadgePosition(int position) {
		((LinearLayout.LayoutParams) getLayoutParams()).gravity = position <= 2 ? Gravity.TOP
				: position <= 4 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		requestLayout();
	}
}
