/*
 * Click handler that opens MemoryCleanActivity from OtherSettingActivity; it sets the activity's
 * shared navigating flag first, so further taps while that flag stays true start nothing.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class OtherSettingMemoryCleanListener implements View.OnClickListener {
  final OtherSettingActivity activity;

  OtherSettingMemoryCleanListener(OtherSettingActivity otherSettingActivity) {
    activity = otherSettingActivity;
  }

  @Override
  public final void onClick(View btnMemoryClean) {
    if (!activity.navigating) {
      activity.navigating = true;
      MemoryCleanActivity.startMemoryCleanActivity(activity);
    }
  }
}
