/*
 * Opens the sensor test page at most once until the other-settings screen resumes, by checking and
 * setting that activity's navigating flag before starting it.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Intent;
import android.view.View;

final class OtherSettingSensorTestListener implements View.OnClickListener {
	final OtherSettingActivity activity;

	OtherSettingSensorTestListener(OtherSettingActivity otherSettingActivity) {
		activity = otherSettingActivity;
	}

	@Override
	public final void onClick(View btnSensorTest) {
		if (!activity.navigating) {
			activity.navigating = true;
			activity.startActivity(new Intent(activity, PageSensorTestActivity.class));
		}
	}
}
