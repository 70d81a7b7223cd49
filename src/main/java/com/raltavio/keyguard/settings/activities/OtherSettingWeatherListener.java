/*
 * Click handler that opens WeatherSettingActivity from OtherSettingActivity; it sets the shared
 * navigating flag before starting, so taps made while the flag is still true are dropped.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class OtherSettingWeatherListener
    implements View.OnClickListener {
  final OtherSettingActivity activity;

  OtherSettingWeatherListener(OtherSettingActivity otherSettingActivity) {
    activity = otherSettingActivity;
  }

  @Override
  public final void onClick(View btnWeather) {
    if (!activity.navigating) {
      activity.navigating = true;
      WeatherSettingActivity.startWeatherSettingActivity(activity);
    }
  }
}
