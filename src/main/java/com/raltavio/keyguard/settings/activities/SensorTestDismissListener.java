/*
 * Click handler for the sensor result dialog; it dismisses the dialog stored on
 * PageSensorTestActivity, which it reaches through the owning SensorTestResultListener.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class SensorTestDismissListener implements View.OnClickListener {
  final SensorTestResultListener owner;

  SensorTestDismissListener(SensorTestResultListener sensorTestResultListener) {
    owner = sensorTestResultListener;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.resultDialog.dismiss();
  }
}
