/*
 * Inflates settings rows from layouts that share the item_icon and item_title ids, plus item_check
 * in the checkbox layout, and builds the rounded vertical sections that hold them. Rows are
 * inflated without a parent, so the caller adds each one to a section. Checkboxes are ticked only
 * through setCheckViewChecked, which looks up item_check inside the given view.
 */
package com.raltavio.keyguard.settings.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

/** Builds the settings screens' rows and their rounded sections. */
public final class ItemBuilder {
	private final LayoutInflater inflater;

	public ItemBuilder(Context context, LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/** A screen's root: the header bar, then the sections. */
	public LinearLayout initParentView() {
		// Inflated without a root, so the XML root's layout_ attributes take no effect until a
		// parent's params are set when the view is added.
		return (LinearLayout) inflater.inflate(R.layout.setting_parent_view, null);
	}

	public LinearLayout initRectContainer(Context context) {
		LinearLayout container = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = context.getResources().getDimensionPixelSize(R.dimen.size_10);
		// No bottom margin: stacked sections are spaced by the next one's top margin, e.g. size_10
		// above each section and nothing after the last.
		lp.setMargins(margin, margin, margin, 0);
		container.setLayoutParams(lp);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundResource(R.drawable.setting_rect_bg);
		return container;
	}

	public LinearLayout initChildBtn(String text, int icon, View.OnClickListener listener) {
		return initRow(R.layout.setting_item_btn, text, icon, listener);
	}

	public LinearLayout initCheckBoxLinear(String text, int icon, boolean checked, View.OnClickListener listener) {
		LinearLayout row = initRow(R.layout.setting_item_check, text, icon, listener);
		setCheckViewChecked(row, checked);
		return row;
	}

	/**
	 * row must contain an item_check view that is a CheckBox, or the lookup or cast fails.
	 */
	public void setCheckViewChecked(View row, boolean checked) {
		((CheckBox) row.findViewById(R.id.item_check)).setChecked(checked);
	}

	private LinearLayout initRow(int layout, String text, int icon, View.OnClickListener listener) {
		// Each row is a fresh inflation, so two calls never share views.
		LinearLayout row = (LinearLayout) inflater.inflate(layout, null);
		((ImageView) row.findViewById(R.id.item_icon)).setImageResource(icon);
		((TextView) row.findViewById(R.id.item_title)).setText(text);
		// The whole row takes the click, not just its checkbox or icon.
		row.setOnClickListener(listener);
		return row;
	}
}
