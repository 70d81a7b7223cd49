/*
 * Host screen for ShortCallPhoneFragment. On every create it asks for permission to read contacts,
 * without waiting for the answer. It adds the fragment to the content area only on a fresh create,
 * because after a recreation the fragment manager restores the existing one.
 */
package com.raltavio.keyguard.settings.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.raltavio.keyguard.settings.activities.fragments.ShortCallPhoneFragment;

public class SettingShortCallPhoneActivity extends FragmentActivity {

	public static void startSettingShortCallPhoneActivity(Context context) {
		context.startActivity(new Intent(context, SettingShortCallPhoneActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_CONTACTS }, 0);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShortCallPhoneFragment())
					.commit();
		}
	}
}
