/*
 * Builds a page by putting one content view into the ItemBuilder root, setting that as the
 * content, and only then creating the header, which needs the view tree. text makes a padded
 * TextView for plain-text pages. The activity is the back button's listener, and onClick finishes
 * on any click routed to it.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.widgets.ItemBuilder;

/** A screen of the header bar (back finishes) over one content view. */
abstract class PageActivity extends BaseActivity implements View.OnClickListener {

	final void showPage(int title, View content) {
		LinearLayout rootView = new ItemBuilder(this, getLayoutInflater()).initParentView();
		rootView.addView(content);
		setContentView(rootView);
		initHeader();
		setTitle(title);
		setLeftButton(this);
	}

	final TextView text(String text) {
		TextView view = new TextView(this);
		int padding = getResources().getDimensionPixelSize(R.dimen.size_10);
		view.setPadding(padding, padding, padding, padding);
		view.setText(text);
		return view;
	}

	@Override
	public void onClick(View back) {
		finish();
	}
}
