/*
 * Background-choice screen made of a header bar, two tab buttons and a container whose fragment is
 * swapped. onCreate shows the picker fragment first. The local button then shows a new picker, the
 * online button shows a new online fragment, and any other click routed here, which is the
 * header's back button, finishes the screen. Each switch replaces rather than adds, so
 * bg_container holds one fragment, and none is put on the back stack.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.keyguard.settings.activities.fragments.BackgroundFragment;
import com.raltavio.keyguard.settings.activities.fragments.BackgroundPickerFragment;

// Lock-screen backgrounds: bundled/own pictures or the online grid, switched by two buttons.
public class BackgroundActivity extends BaseActivity implements View.OnClickListener {

	public static void startBackgroundActivity(Context context) {
		context.startActivity(new Intent(context, BackgroundActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bg_activity);
		// Must run after setContentView and before setTitle and setLeftButton, since both use the
		// title bar that initHeader builds.
		initHeader();
		setTitle(R.string.bg_title);
		setLeftButton(this);
		findViewById(R.id.bg_btn_local).setOnClickListener(this);
		findViewById(R.id.bg_btn_online).setOnClickListener(this);
		show(new BackgroundPickerFragment());
	}

	private void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.bg_container, fragment).commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bg_btn_local) {
			show(new BackgroundPickerFragment());
		} else if (v.getId() == R.id.bg_btn_online) {
			show(new BackgroundFragment());
		} else {
			finish();
		}
	}
}
