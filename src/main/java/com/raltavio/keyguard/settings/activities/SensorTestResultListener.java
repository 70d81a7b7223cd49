/*
 * Receives the sensor check outcome for PageSensorTestActivity. Unless the activity already marks
 * a result as shown, it builds a SensorResultDialog whose only visible text is a title naming
 * which sensors passed. Clicking the dialog dismisses it, and its dismiss listener receives both
 * sensor flags. hidePage and openPage do nothing.
 */
package com.raltavio.keyguard.settings.activities;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.sensor.SensorCheckListener;
import com.raltavio.keyguard.settings.widgets.SensorResultDialog;

final class SensorTestResultListener implements SensorCheckListener {
  final PageSensorTestActivity activity;

  SensorTestResultListener(PageSensorTestActivity pageSensorTestActivity) {
    activity = pageSensorTestActivity;
  }

  @Override
  public final void hidePage() {
  }

  @Override
  public final void onCheckComplated(boolean sensor_proxy_ok, boolean sensor_magnet_ok) {
    // This method does not set resultShown itself, so the guard depends on the activity updating
    // it.
    if (!activity.resultShown) {
      activity.resultDialog = new SensorResultDialog(activity);
      // Proximity and magnet both ok gives magnet_dist_ok; proximity ok alone gives only_dist_ok;
      // a failed proximity check gives magnet_dist_no_ok whatever the magnet result.
      String content = sensor_proxy_ok ? 
        sensor_magnet_ok ? 
          activity.getString(R.string.setting_main_sensor_test_magnet_dist_ok) :
          activity.getString(R.string.setting_main_sensor_test_only_dist_ok) :
        activity.getString(R.string.setting_main_sensor_test_magnet_dist_no_ok);
      activity.resultDialog.hideIcon();
      activity.resultDialog.hideSubInfo();
      activity.resultDialog.setContentTitle(content);
      activity.resultDialog.setOnClickListener(new SensorTestDismissListener(this));
      activity.resultDialog.show();
      activity.resultDialog.setOnDismissListener(new SensorTestDialogDismissListener(this,
          sensor_proxy_ok, sensor_magnet_ok));
    }
  }

  @Override
  public final void openPage() {
  }
}
